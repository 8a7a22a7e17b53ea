/*
 * Declares one call that adds an event type from a request and returns its response.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiAddTypeReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAddTypeRspBO;

/**
 * 新增事件类型
 */
public interface GeminiAddTypeService {

    GeminiAddTypeRspBO addType(GeminiAddTypeReqBO reqBO);
}
