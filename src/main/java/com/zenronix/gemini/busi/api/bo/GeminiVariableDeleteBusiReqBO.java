/*
 * Request to delete one variable by variableId, carrying the inherited userName with it.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除变量busi入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDeleteBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 3571863916634340791L;

    /** 变量ID */
    private Long variableId;
}
