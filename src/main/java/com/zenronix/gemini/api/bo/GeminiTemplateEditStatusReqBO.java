/*
 * Requests a status change on one template, with callWay recording whether it arrives through the
 * delete entry point or the status entry point.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditStatusReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 6540583005469655806L;

    @DocField(desc = "模板Id", required = true)
    private Long templateId;

    @DocField(desc = "状态", required = true)
    private Integer status;

    /**
     * Held as a String, so the documented codes arrive as the text "0" and "1".
     */
    @DocField(desc = "调用途径 0：删除接口 1：修改状态接口")
    private String callWay;
}
