/*
 * Atom-layer request to load one variable by its variableId, plus the inherited userName.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变量详情查询atom入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDetailQryAtomReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 1284285499878799226L;

    /** 变量ID */
    private Long variableId;
}
