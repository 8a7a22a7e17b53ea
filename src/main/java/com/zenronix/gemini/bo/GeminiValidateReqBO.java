/*
 * Validation request carrying one numeric id, plus the userName inherited from the base.
 */
package com.zenronix.gemini.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 校验入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiValidateReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -6004938214773320116L;

    /**
     * 接收人ID
     */
    private Long id;
}
