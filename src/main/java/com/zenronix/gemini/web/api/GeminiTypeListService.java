/*
 * Declares one call that lists event types from a request and returns a response object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeListRspBO;

/**
 * 查询事件类型列表接口
 */
public interface GeminiTypeListService {
    GeminiTypeListRspBO getList(GeminiTypeListReqBO reqBO);
}
