/*
 * Response for a type deletion, adding no fields to the base response.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;

@Data
public class GeminiTypeDeleteRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 5997380135623075205L;
}
