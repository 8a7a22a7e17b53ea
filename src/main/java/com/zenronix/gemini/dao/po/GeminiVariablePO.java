/*
 * Persistence record of a template variable, identified by both variableId and variableCode and
 * grouped under a module code and name. It also carries status, remark, audit timestamps and
 * operators, and an orderBy string beside the stored columns. Lombok @Data generates the
 * accessors.
 */
package com.zenronix.gemini.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 变量持久化对象
 */
@Data
public class GeminiVariablePO implements Serializable {

    private static final long serialVersionUID = 1101297686887717239L;

    /** 变量ID */
    private Long variableId;

    /** 变量编码 */
    private String variableCode;

    /** 变量名称 */
    private String variableName;

    /** 模块编码 */
    private String moduleCode;

    /** 模块名称 */
    private String moduleName;

    /** 状态 0停用/1启用/4删除 */
    private Integer status;

    /** 备注 */
    private String remark;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 创建人 */
    private String createOperName;

    /** 更新人 */
    private String updateOperName;

    /** 排序字段 */
    private String orderBy;
}
