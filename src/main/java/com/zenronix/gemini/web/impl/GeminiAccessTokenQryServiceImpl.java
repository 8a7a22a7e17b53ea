/*
 * Fetches a DingTalk access token from the gettoken endpoint and returns it in the response BO.
 * When the token belongs to the configured app, it is also cached under a fixed key in the
 * injected CacheClient. Credentials come from the request when it carries both key and secret, and
 * from configuration otherwise. The same key comparison decides whether to cache. Call failures
 * become GeminiBusinessException with code 8002.
 */
package com.zenronix.gemini.web.impl;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.request.OapiGettokenRequest;
import com.dingtalk.api.response.OapiGettokenResponse;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiAccessTokenQryService;
import com.zenronix.gemini.web.api.bo.GeminiAccessTokenQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAccessTokenQryRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 获取钉钉access_token并存入缓存
 */
@Service
public class GeminiAccessTokenQryServiceImpl implements GeminiAccessTokenQryService {

    private static final Logger log = LoggerFactory.getLogger(GeminiAccessTokenQryServiceImpl.class);

    @Value("${dingtalk.appkey:1}")
    private String appkey;

    @Value("${dingtalk.appsecret:1}")
    private String appsecret;

    private final CacheClient cacheClient;

    @Value("${dingtalk.token.url:https://oapi.dingtalk.com/gettoken}")
    private String dingtalkTokenUrl;

    public GeminiAccessTokenQryServiceImpl(CacheClient cacheClient) {
        this.cacheClient = cacheClient;
    }

    @Override
    public GeminiAccessTokenQryRspBO qryAccessToken(GeminiAccessTokenQryReqBO reqBO) {
        GeminiAccessTokenQryRspBO rspBO = new GeminiAccessTokenQryRspBO();
        DefaultDingTalkClient client = new DefaultDingTalkClient(dingtalkTokenUrl);
        OapiGettokenRequest request = new OapiGettokenRequest();
        // 设置调用钉钉接口所需要的参数，入参未传时使用配置值
        if (!StringUtils.isEmpty(reqBO.getAppkey()) && !StringUtils.isEmpty(reqBO.getAppsecret())) {
            request.setAppkey(reqBO.getAppkey());
            request.setAppsecret(reqBO.getAppsecret());
        } else {
            request.setAppkey(appkey);
            request.setAppsecret(appsecret);
        }
        request.setHttpMethod("GET");
        // 定义响应对象
        OapiGettokenResponse response;
        try {
            response = client.execute(request);
            log.info("调用钉钉接口出参：{}", response);
        } catch (Exception e) {
            // Any exception from the HTTP call, checked or unchecked, is reported with code 8002
            // and the exception's text as its description.
            throw new GeminiBusinessException("8002", e.toString());
        }
        // With no token in the response, nothing is cached and an empty response object is
        // returned. Only the token of the configured app is cached: the channel sends with it.
        if (!StringUtils.isEmpty(response) && !StringUtils.isEmpty(response.getAccessToken())){
            // A caller who explicitly passes the configured key also gets the token cached, since
            // only the key is compared.
            if (appkey.equals(request.getAppkey())) {
                log.info("access_token已存入缓存");
                //存入缓存
                cacheClient.set(GeminiConstants.CacheKey.GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY,response.getAccessToken());
            }
            // Copies properties with matching names and compatible types from the SDK response
            // into the BO.
            BeanUtils.copyProperties(response,rspBO);
        }
        return rspBO;
    }

}
