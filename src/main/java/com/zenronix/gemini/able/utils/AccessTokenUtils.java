/*
 * Requests a DingTalk access token with the configured app key and secret on every call, caches a
 * non-empty token under a shared key and returns it. Client errors become business exceptions.
 */
package com.zenronix.gemini.able.utils;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.request.OapiGettokenRequest;
import com.dingtalk.api.response.OapiGettokenResponse;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class AccessTokenUtils {
    private static final Logger log = LoggerFactory.getLogger(AccessTokenUtils.class);
    /**
     * Key and secret fall back to "1" when the properties are unset, and are sent unchanged in
     * each request.
     */
    @Value("${dingtalk.appkey:1}")
    private String appkey;
    @Value("${dingtalk.appsecret:1}")
    private String appsecret;
    @Autowired
    private CacheClient cacheClient;
    // 获取access_token的url
    @Value("${dingtalk.token.url:https://oapi.dingtalk.com/gettoken}")
    private String dingtalkTokenUrl;

    //获取access_token
    public String qryAccessToken() {
        // A new client and request are built on every call, and nothing here reads the cache, so
        // each call reaches the token endpoint.
        DefaultDingTalkClient client = new DefaultDingTalkClient(dingtalkTokenUrl);
        OapiGettokenRequest request = new OapiGettokenRequest();

        request.setAppkey(appkey);
        request.setAppsecret(appsecret);
        request.setHttpMethod("GET");
        OapiGettokenResponse response;
        try {
            response = client.execute(request);
            log.info("调用钉钉接口出参：{}", response);
        } catch (Exception e) {
            // Every client failure is rethrown as a business exception with code "8002".
            throw new GeminiBusinessException("8002", e.toString());
        }
        //存入缓存
        if (!StringUtils.isEmpty(response) && !StringUtils.isEmpty(response.getAccessToken())) {
            log.info("存入缓存的access_token");
            // Spring's isEmpty(Object) is true only for null or "", so both the response and its
            // token must be present to be cached.
            cacheClient.set(GeminiConstants.CacheKey.GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY, response.getAccessToken());
        }
        // An empty token is still returned, just not cached.
        return response.getAccessToken();
    }

}
