/*
 * Business-layer request for addPopupMessage that carries the popup message data to store. Lombok
 * generates accessors, and its equals and hashCode include the base class fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDataBO;
import com.zenronix.gemini.base.GeminiReqBaseBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiPopupMessageAddBusiReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 6592758853551956590L;
    /**
     * Each element is later converted field by field into a persistence row, so only properties
     * that match the row's property names are saved.
     */
    private List<GeminiPopupMessageDataBO> dataBOList;
}
