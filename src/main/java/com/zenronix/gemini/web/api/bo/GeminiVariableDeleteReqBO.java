/*
 * Delete request naming one variable by variableId, its only field, which is marked required.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除变量入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDeleteReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -3094568073826622061L;

    /** 变量ID */
    @DocField(desc = "变量ID", required = true)
    private Long variableId;
}
