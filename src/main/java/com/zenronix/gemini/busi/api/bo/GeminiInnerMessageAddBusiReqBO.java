/*
 * Request for addInnerMessage that wraps a list of message data objects from the web API layer;
 * Lombok-generated equals and hashCode also compare inherited fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDataBO;
import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageAddBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -7902186343780131472L;

    // 数据列表
    private List<GeminiInnerMessageDataBO> geminiInnerMessageDataBOList;
}
