/*
 * One row of the variable page result, serializable on its own so it can travel inside
 * GeminiRspPageBaseBO rows.
 */
package com.zenronix.gemini.atom.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 变量分页列表行
 */
@Data
public class VariableBO implements Serializable {

    /**
     * Fixed serialVersionUID means the JVM does not derive one from the class shape, so the stream
     * identity stays stable while this value is unchanged.
     */
    private static final long serialVersionUID = 3343909986551820916L;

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

    /** 状态（字典翻译后） */
    private String status;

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
}
