/*
 * Declares one call that adds an event variable from a request and returns a response object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableAddRspBO;

/**
 * 新增事件变量接口
 */
public interface GeminiVariableAddService {
    GeminiVariableAddRspBO addVariable(GeminiVariableAddReqBO geminiVariableAddReqBO);
}
