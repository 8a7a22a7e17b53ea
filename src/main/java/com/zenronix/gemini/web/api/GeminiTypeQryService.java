/*
 * Declares one call that queries an event type's detail from a request and returns a response.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryRspBO;

/**
 * 查询事件类型
 */
public interface GeminiTypeQryService {
    GeminiTypeDetailQryRspBO getDetail(GeminiTypeDetailQryReqBO reqBO);
}
