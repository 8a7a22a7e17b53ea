/*
 * Request for one variable's details; variableId is its only field and is marked required in its
 * DocField.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变量详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDetailQryReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -4389128761406080249L;

    /** 变量ID */
    @DocField(desc = "变量ID", required = true)
    private Long variableId;
}
