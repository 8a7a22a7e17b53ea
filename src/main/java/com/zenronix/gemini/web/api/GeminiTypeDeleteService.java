/*
 * Declares deleting an event type; the response type comes from a different package than the
 * request.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeDeleteReqBO;
import com.zenronix.gemini.api.bo.GeminiTypeDeleteRspBO;

/**
 * 删除事件类型
 */
public interface GeminiTypeDeleteService {
    GeminiTypeDeleteRspBO delete(GeminiTypeDeleteReqBO reqBO);
}
