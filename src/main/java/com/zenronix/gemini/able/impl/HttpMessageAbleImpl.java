/*
 * Sends SMS text through a configured HTTP endpoint by posting a JSON body built from the
 * receivers' mobile numbers. The result starts as failure and becomes success only when the
 * endpoint replies with code "0". If no receiver has a mobile number, it succeeds without calling
 * anything. Exceptions from the HTTP call or from parsing the reply propagate to the caller.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.HttpMessageBO;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class HttpMessageAbleImpl implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(HttpMessageAbleImpl.class);

    private static final String NONE = "none";

    @Value("${http.message.address:none}")
    private String httpAddress;

    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.HTTP_MESSAGE.getAbleId();
    }


    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        MessageSendRspBO retBo = new MessageSendRspBO();
        // Failure is the default, so an unconfigured address, failed validation and a non-"0"
        // reply all return it.
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        if (log.isDebugEnabled()) {
            log.info("统一HTTP短信发送能力触发：{}", JSON.toJSONString(ableReqBO));
        }
        if (NONE.equals(httpAddress)) {
            log.error("统一HTTP短信发送地址未配置，请检查配置文件");
            retBo.setRespDesc("短信发送地址未配置");
            return retBo;
        }
        String validateStr = validateParas(ableReqBO);
        if (StrUtil.isNotEmpty(validateStr)) {
            log.error("统一HTTP短信发送能力，参数校验失败：{}", validateStr);
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        // Receivers with an empty mobile number are dropped, and duplicates are kept. For example,
        // ["138…", "", "139…"] yields two numbers.
        List<String> mobileNumberList = ableReqBO.getReceivers().stream().filter(item -> StrUtil.isNotEmpty(item.getMobileNumber()))
                .map(MessageReceiverBO::getMobileNumber).collect(Collectors.toList());
        // No usable number is treated as success with no description and no request made. Only the
        // error log records it.
        if (CollectionUtil.isEmpty(mobileNumberList)) {
            log.error("短信接收人手机号码为空");
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
            return retBo;
        }
        String requestPara = buildRequestPara(mobileNumberList, ableReqBO);
        // The mobile list is built here and passed in, so buildRequestPara does not filter the
        // receivers again.
        String resultStr = HttpUtil.post(httpAddress, requestPara);
        if (log.isDebugEnabled()) {
            log.debug("调用短信发送接口返回信息：{}", resultStr);
        }
        JSONObject resultObj = JSON.parseObject(resultStr);
        // The reply's message becomes the response description when code is anything other than
        // "0", including when it is absent.
        if (!"0".equals(resultObj.getString("code"))) {
            log.error("调用短信接口发送信息失败：{}", resultObj.getString("message"));
            retBo.setRespDesc(resultObj.getString("message"));
            return retBo;
        }
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        return retBo;
    }

    /**
     * The template code comes from getThirdTemplateId, and the extend-param JSON is passed through
     * unchanged.
     */
    private String buildRequestPara(List<String> mobileNumberList, MessageSendReqBO ableReqBO) {
        HttpMessageBO message = new HttpMessageBO();
        message.setExtParas(ableReqBO.getExtendParamJson());
        message.setTo(mobileNumberList);
        message.setContent(ableReqBO.getMessageContent());
        message.setTemplateCode(ableReqBO.getThirdTemplateId());
        // The value map is nested as a JSON string, not as an object, inside the request body.
        message.setTemplateParas(JSON.toJSONString(ableReqBO.getValueMap()));
        if (log.isDebugEnabled()) {
            log.debug("短信发送请求参数：{}", JSON.toJSONString(message));
        }
        return JSON.toJSONString(message);
    }

    /**
     * Only an empty or null receiver list fails here. Missing mobile numbers are handled later in
     * sendMessage.
     */
    private String validateParas(MessageSendReqBO ableReqBO) {
        if (CollectionUtil.isEmpty(ableReqBO.getReceivers())) {
            return "接收人信息不能为空";
        }
        return null;
    }
}
