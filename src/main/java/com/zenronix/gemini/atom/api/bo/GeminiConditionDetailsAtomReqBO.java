/*
 * Request BO for the condition-details query, adding the condition data to the shared request base
 * fields.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equality and hash code also compare the base request fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiConditionDetailsAtomReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -1224739967545377737L;
    /**
     * 触发场景
     **/
    GeminiConditionDataBO conditionData;
}
