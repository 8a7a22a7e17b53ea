/*
 * Delegates email sending to a configured HTTP endpoint. The request is posted as a JSON body, and
 * the endpoint's JSON reply decides the result. The response defaults to failure and becomes
 * success only when the reply's code equals the string "0". Exceptions raised by the HTTP call or
 * by JSON parsing are not caught here and propagate to the caller.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.HttpEmailBO;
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
public class HttpEmailAbleImpl implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(HttpEmailAbleImpl.class);

    /**
     * Sentinel matching the property's default, so an unset http.email.address is detected before
     * any call is made.
     */
    private static final String NONE = "none";

    @Value("${http.email.address:none}")
    private String httpAddress;

    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.HTTP_EMAIL.getAbleId();
    }


    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        MessageSendRspBO retBo = new MessageSendRspBO();
        // Every early return leaves this failure code in place. Only the final step switches it to
        // success.
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        if (log.isDebugEnabled()) {
            log.info("统一HTTP邮件发送能力触发：{}", JSON.toJSONString(ableReqBO));
        }
        if (NONE.equals(httpAddress)) {
            log.error("统一HTTP邮件发送地址未配置，请检查配置文件");
            retBo.setRespDesc("邮件发送地址未配置");
            return retBo;
        }
        // Only a null or empty receiver list is rejected. Receivers without an email, user id or
        // code still pass validation.
        String validateStr = validateParas(ableReqBO);
        if (StrUtil.isNotEmpty(validateStr)) {
            log.error("统一HTTP邮件发送能力，参数校验失败：{}", validateStr);
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        String requestPara = buildRequestPara(ableReqBO);
        // The serialized HttpEmailBO is sent as the POST body to the configured address.
        String resultStr = HttpUtil.post(httpAddress, requestPara);
        if (log.isDebugEnabled()) {
            log.debug("调用短信发送接口返回信息：{}", resultStr);
        }
        JSONObject resultObj = JSON.parseObject(resultStr);
        // The code is compared as a string, so a reply whose code is the number 0 also reads as
        // "0". Any other code copies the reply's message into the description.
        if (!"0".equals(resultObj.getString("code"))) {
            log.error("调用短信接口发送信息失败：{}", resultObj.getString("message"));
            retBo.setRespDesc(resultObj.getString("message"));
            return retBo;
        }
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        return retBo;
    }

    /**
     * Builds three independent receiver lists, each skipping empty values, so positions in one
     * list do not line up with another. For example, receiver A with only an email and receiver B
     * with only a user id give to=[A's email] and toUserId=[B's id].
     */
    private String buildRequestPara(MessageSendReqBO ableReqBO) {
        // 邮箱
        List<String> emailList = ableReqBO.getReceivers().stream().filter(item -> StrUtil.isNotEmpty(item.getEMail()))
                .map(MessageReceiverBO::getEMail).collect(Collectors.toList());
        // 员工ID
        List<String> userIdList = ableReqBO.getReceivers().stream().filter(item -> StrUtil.isNotEmpty(item.getThreePartyUserId()))
                .map(MessageReceiverBO::getThreePartyUserId).collect(Collectors.toList());
        // 员工编码
        List<String> userCodeList = ableReqBO.getReceivers().stream().filter(item -> StrUtil.isNotEmpty(item.getThreePartyUserCode()))
                .map(MessageReceiverBO::getThreePartyUserCode).collect(Collectors.toList());
        HttpEmailBO email = new HttpEmailBO();
        email.setTo(emailList);
        email.setTitle(ableReqBO.getTitle());
        email.setContent(ableReqBO.getMessageContent());
        email.setToUserId(userIdList);
        email.setToUserCode(userCodeList);
        email.setTemplateCode(ableReqBO.getEmailTemplateId());
        // The value map is serialized to a JSON string first, so it travels as a string field
        // inside the outer JSON body.
        email.setTemplateParas(JSON.toJSONString(ableReqBO.getValueMap()));
        email.setExtParas(ableReqBO.getExtendParamJson());
        if (log.isDebugEnabled()) {
            log.debug("发送邮件请求参数：{}", JSON.toJSONString(email));
        }
        return JSON.toJSONString(email);
    }

    /**
     * Returns a message on failure and null on success, matching the StrUtil.isNotEmpty check in
     * sendMessage.
     */
    private String validateParas(MessageSendReqBO ableReqBO) {
        if (CollectionUtil.isEmpty(ableReqBO.getReceivers())) {
            return "接收人信息不能为空";
        }
        return null;
    }
}
