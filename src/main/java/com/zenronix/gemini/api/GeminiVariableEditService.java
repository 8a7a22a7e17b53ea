package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableEditRspBO;

/**
 * 编辑事件变量
 */
public interface GeminiVariableEditService {
    /**
     * 编辑变量
     */
    GeminiVariableEditRspBO edit(GeminiVariableEditReqBO reqBO);
}
