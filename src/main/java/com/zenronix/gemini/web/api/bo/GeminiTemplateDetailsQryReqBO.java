/*
 * Request naming one template by templateId for a details lookup; the DocField marks the id as
 * required.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板详情查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateDetailsQryReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 1L;
    @DocField(desc = "模板Id", required = true)
    private Long templateId;
}
