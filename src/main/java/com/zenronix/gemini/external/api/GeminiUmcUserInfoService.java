/*
 * Declares the one query that turns a member-center user-info request object into a response
 * object.
 */
package com.zenronix.gemini.external.api;

import com.zenronix.gemini.external.api.bo.GeminiUmcUserInfoReqBO;
import com.zenronix.gemini.external.api.bo.GeminiUmcUserInfoRspBO;

public interface GeminiUmcUserInfoService {
    /**
     * 会员中心用户信息查询
     */
    GeminiUmcUserInfoRspBO getUserInfo(GeminiUmcUserInfoReqBO reqBo);
}
