/*
 * Declares one call that lists send types from a request object and returns a response object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryRspBO;

/**
 * 发送类型列表查询
 **/
public interface GeminiSendTypeQryService {
	GeminiSendTypeQryRspBO sendTypeListQry(GeminiSendTypeQryReqBO reqBO);
}
