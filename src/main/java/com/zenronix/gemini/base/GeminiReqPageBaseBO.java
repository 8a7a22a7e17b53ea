/*
 * Adds pageNo and pageSize to the request base; both are primitive ints, so they default to 0 when
 * unset.
 */
package com.zenronix.gemini.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiReqPageBaseBO extends GeminiReqBaseBO {
    private int pageNo;
    private int pageSize;
}
