/*
 * Request for a dictionary query keyed by pCode, with sort and system code marked optional; equals
 * also calls the base class's equals.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDictionaryQryReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = -3623283801806277221L;
    /**
     * Lombok generates getPCode and setPCode for this field.
     */
    @DocField(desc = "pCode", required = true)
    private String pCode;
    @DocField(desc = "排序", required = false)
    private String orderBy;
    @DocField(desc = "系统编码", required = false)
    private String sysCode;
}
