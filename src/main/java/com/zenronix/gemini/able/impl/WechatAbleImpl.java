/*
 * Sends a WeChat template message as one MessageAble channel. sendMessage checks that the request
 * carries extend-param JSON, fetches an access token by filling the configured app id and secret
 * into the token URL, then posts that JSON unchanged to the send URL with the token filled in. The
 * MessageSendRspBO starts as success and is switched to failure, with a description, at the first
 * step that fails.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.constants.GeminiExtendConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 微信通知
 */
@Service
public class WechatAbleImpl implements MessageAble {


    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(WechatAbleImpl.class);

    /**
     * 应用id
     */
    @Value("${wechat.app.id:none}")
    private String appId;

    /**
     * 密钥
     */
    @Value("${wechat.app.secret:none}")
    private String secret;

    /**
     * 获取token的地址
     */
    @Value("${wechat.app.get.token.url:https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=APP_ID&secret=SECRET}")
    private String getTokenUrl;

    /**
     * 发送的地址
     */
    @Value("${wechat.app.send.url:https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=ACCESS_TOKEN}")
    private String sendUrl;


    /**
     * 查询微信通知的消息通道id
     */
    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.WECHAT.getAbleId();
    }

    /**
     * 微信通知发送逻辑
     *
     * @param ableReqBO
     */
    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        // The response defaults to success, and each later check only overwrites the code and
        // description on failure, so a send that reaches the end without an error text keeps the
        // success values.
        MessageSendRspBO retBo = new MessageSendRspBO();
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // 入参校验
        String validateStr = validateArgs(ableReqBO);
        // validateArgs returns null when the input is valid, and isEmpty treats null as empty, so
        // only a non-empty message counts as a failure.
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("入参校验失败：{}", validateStr);
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        // 替换参数
        String tokenUrl = getTokenUrl.replaceAll(GeminiExtendConstant.WechatConstant.APP_ID, appId)
                .replaceAll(GeminiExtendConstant.WechatConstant.SECRET, secret);
        // 获取accessToken
        String result = HttpUtil.get(tokenUrl);
        // A new access token is fetched on every send. It is read from the "access_token" field of
        // the token response; an answer without it (an error) is returned as the failure.
        JSONObject jsonObject = JSON.parseObject(result);
        String accessToken = jsonObject.getString(GeminiExtendConstant.WechatConstant.ACCESS_TOKEN_TAKE);
        if (StringUtils.isEmpty(accessToken)) {
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc("获取token失败：" + result);
            return retBo;
        }
        log.info("=========获取token成功");
        // 发送
        String sendWeChatUrl = sendUrl.replaceAll(GeminiExtendConstant.WechatConstant.ACCESS_TOKEN, accessToken);
        // The request JSON is posted as the body without any change, so it must already be the
        // full payload the send endpoint expects; postToWeiXin returns null on success and an
        // error text otherwise.
        String message = postToWeiXin(sendWeChatUrl, ableReqBO.getExtendParamJson());
        if(StringUtils.isEmpty(message)){
            return retBo;
        }else{
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc(message);
            return retBo;
        }
    }


    /**
     * Returns null only when the reply's errcode matches SUCCESS; otherwise it returns the reply's
     * errmsg text, so a reply of {"errcode":1,"errmsg":"x"} yields "x".
     */
    private String postToWeiXin(String url, String extendParamJson) {
        String result = null;
        try {
            result = HttpUtil.post(url, extendParamJson);
            JSONObject resultJson = JSON.parseObject(result);
            // SUCCESS is an Integer, so this matches only when the parsed errcode is an Integer 0.
            // A reply without errcode takes the else branch, where the missing errmsg throws
            // inside toString, and the catch then returns the raw body.
            if (GeminiExtendConstant.WechatConstant.SUCCESS.equals(resultJson.get(GeminiExtendConstant.WechatConstant.ERROR_CODE))) {
                return null;
            } else {
                result = resultJson.get(GeminiExtendConstant.WechatConstant.ERROR_MSG).toString();
            }
        } catch (Exception e) {
            // Exceptions are logged and returned as the failure: the raw body if parsing failed
            // after a response, else the exception's message (the POST itself threw, or no body).
            log.error("发送微信通知异常：{}", e.getMessage());
            if (StringUtils.isEmpty(result)) {
                result = "发送微信通知异常：" + e.getMessage();
            }
        }
        return result;
    }


    /**
     * 校验
     *
     * @param ableReqBO
     */
    private String validateArgs(MessageSendReqBO ableReqBO) {
        // Only the presence of the extend-param JSON is checked: null and "" both fail, and the
        // content is not checked as JSON here.
        if (StringUtils.isEmpty(ableReqBO.getExtendParamJson())) {
            return "不满足微信通知的参数条件";
        }
        return null;
    }


}
