/*
 * Declares one call that looks up an access token from a request and returns a response object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiAccessTokenQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAccessTokenQryRspBO;

/**
 * @description 查询accessToken接口
 **/
public interface GeminiAccessTokenQryService {
    GeminiAccessTokenQryRspBO qryAccessToken(GeminiAccessTokenQryReqBO reqBO);
}
