/*
 * Request for getDicMap that carries a list of pCodes; Lombok generates accessors, and equals and
 * hashCode include the base class fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDictionaryBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 6685283693836459213L;

    private List<String> pCodes;
}
