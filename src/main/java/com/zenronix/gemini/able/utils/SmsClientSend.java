/*
 * Static helper that posts one SMS as an HTTP form to a gateway URL and returns the reply body
 * unparsed.
 */
package com.zenronix.gemini.able.utils;

import cn.hutool.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 云短信网关发送
 */
public class SmsClientSend {

    /**
     * Private constructor prevents instantiation.
     */
    private SmsClientSend() {
    }

    /**
     * 以表单方式提交短信，返回网关应答原文
     */
    public static String sendSms(String url, String userId, String account, String password, String mobile, String content) {
        // Hutool posts this map as form fields: a fixed action=send plus the caller's credentials,
        // mobile and content.
        Map<String, Object> params = new HashMap<>(8);
        params.put("action", "send");
        params.put("userid", userId);
        params.put("account", account);
        params.put("password", password);
        params.put("mobile", mobile);
        params.put("content", content);
        return HttpUtil.post(url, params);
    }
}
