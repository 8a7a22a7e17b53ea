/*
 * Declares one call that edits an event variable from a request and returns a response.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableEditRspBO;

/**
 * 编辑事件变量
 */
public interface GeminiVariableEditService {
    GeminiVariableEditRspBO edit(GeminiVariableEditReqBO reqBO);
}
