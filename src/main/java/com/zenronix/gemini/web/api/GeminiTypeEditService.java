/*
 * Declares one call that edits an event type from a request and returns a response.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeEditRspBO;

/**
 * 编辑事件类型
 */
public interface GeminiTypeEditService {
    GeminiTypeEditRspBO editType(GeminiTypeEditReqBO reqBO);
}
