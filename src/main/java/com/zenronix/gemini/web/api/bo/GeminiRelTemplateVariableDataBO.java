/*
 * Links one template id to one variable id; Lombok generates accessors, equals and hashCode.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 模板与变量关联关系
 */
@Data
public class GeminiRelTemplateVariableDataBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long templateId;
    private Long variableId;
}
