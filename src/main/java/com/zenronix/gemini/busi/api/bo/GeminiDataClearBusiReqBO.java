/*
 * Request for cleanData, holding a day count and a maximum data size as boxed Integers that may be
 * null.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDataClearBusiReqBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 1L;


    private Integer clearDays;
    private Integer maxDataSize;
}
