/*
 * Generic page result holding rows of any type plus paging counters, layered on the common
 * response base.
 */
package com.zenronix.gemini.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRspPageBaseBO<T> extends GeminiRspBaseBO {
    private List<T> rows;
    private Integer pageNo;
    private Integer total;
    private Integer recordsTotal;
}
