/*
 * Validation result with no fields of its own; everything it returns comes from GeminiRspBaseBO.
 */
package com.zenronix.gemini.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 校验出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiValidateRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 2881290434411906275L;
}
