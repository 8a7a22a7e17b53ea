/*
 * Persistence record linking one template to one variable by their IDs, with a status and audit
 * fields. Lombok @Data generates the accessors.
 */
package com.zenronix.gemini.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 模板与变量关联关系
 */
@Data
public class RelTemplateVariablePO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long relId;
    private Long templateId;
    private Long variableId;
    private Integer status;
    private Date createTime;
    private Date updateTime;
    private String createOperName;
    private String updateOperName;
}
