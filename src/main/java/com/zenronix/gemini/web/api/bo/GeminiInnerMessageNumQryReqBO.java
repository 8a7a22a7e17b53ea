/*
 * Request for in-app message counts. Its only field of its own is an optional taskId; the rest
 * comes from the base request class.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信数量查询请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageNumQryReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 8034581977205146311L;

    @DocField(desc = "任务ID")
    private Long taskId;
}
