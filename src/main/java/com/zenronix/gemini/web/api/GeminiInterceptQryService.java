/*
 * Declares one call that queries intercept information from a request and returns a response
 * object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiInterceptQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInterceptQryRspBO;

/**
 * @description 查询拦截信息接口
 **/
public interface GeminiInterceptQryService {
    GeminiInterceptQryRspBO qryIntercept(GeminiInterceptQryReqBO reqBO);
}
