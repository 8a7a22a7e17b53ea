/*
 * Declares one call that deletes an event variable from a request and returns a response object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteRspBO;

/**
 * 删除事件变量
 */
public interface GeminiVariableDeleteService {
    GeminiVariableDeleteRspBO delete(GeminiVariableDeleteReqBO reqBO);
}
