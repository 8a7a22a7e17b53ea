/*
 * Sends SMS through the Alibaba Cloud SMS API as one MessageAble implementation. init turns the
 * comma-separated test-number property into a set once, after injection. sendMessage collects the
 * receivers' non-empty mobile numbers, keeps only configured test numbers when that set exists,
 * validates the request, and merges the extend-parameter JSON with defaults. It then sends one
 * SendSmsRequest for all numbers. The reply starts as failure and becomes success only when no
 * receiver remains or the platform returns the OK code.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.AliMessageDataBO;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.constants.GeminiExtendConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 阿里云短信能力实现类
 */
@Service
public class AliMessageAbleImpl implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(AliMessageAbleImpl.class);

    @Value("${ali.sms.access.key.id:1}")
    private String aliAccessKeyId;

    @Value("${ali.sms.access.key.secret:1}")
    private String aliAccessKeySecret;

    @Value("${ali.sms.access.Sign.Name:1}")
    private String aliAccessSignName;

    @Value("${ali.sms.domain:dysmsapi.aliyuncs.com}")
    private String aliSmsDomain;

    /**
     * Empty by default, which leaves testMobileNumberSet null and turns off the number filtering
     * in sendMessage.
     */
    @Value("${ali.sms.test.mobile.number:}")
    private String aliTestMobileNumber;

    /**
     * Null unless init found a non-blank test-number property; sendMessage reads it on every call
     * but never writes it.
     */
    private Set<String> testMobileNumberSet = null;

    @PostConstruct
    public void init(){
        if (StrUtil.isNotBlank(aliTestMobileNumber)) {
            // Duplicates collapse in the set, so a property listing the same number twice yields
            // one entry.
            testMobileNumberSet = Arrays.stream(StrUtil.split(aliTestMobileNumber, GeminiExtendConstant.AliMessageConstant.COMMA)).collect(Collectors.toSet());
        }
    }

    @Override
    public Long getMessageAbleId(){
        return GeminiEnums.MessageAble.ALIBABA_MESSAGE.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO){
        MessageSendRspBO retBo = new MessageSendRspBO();
        // Failure is the default; each early return below either keeps it or sets success
        // explicitly.
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        //开始发送
        log.info("阿里云短信能力触发：{}", JSON.toJSONString(ableReqBO));

        //获取接收人手机号
        Set<String> mobileNumber = ableReqBO.getReceivers() == null ? Collections.emptySet() : ableReqBO.getReceivers().stream().map(MessageReceiverBO::getMobileNumber).filter(StrUtil::isNotEmpty).collect(Collectors.toSet());
        // With test numbers configured, only receivers whose number is in that set remain; with
        // none configured, every non-empty number passes.
        if (CollectionUtil.isNotEmpty(testMobileNumberSet)) {
            log.info("配置有短信测试手机号码，开始过滤手机号。");
            mobileNumber = mobileNumber.stream().filter(mobile -> testMobileNumberSet.contains(mobile)).collect(Collectors.toSet());
        }
        //接收人为空，不发送
        if(CollectionUtils.isEmpty(mobileNumber)){
            // No remaining recipient is reported as success with nothing sent; the description
            // tells whether the test-number filter caused it.
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
            if (CollectionUtil.isEmpty(testMobileNumberSet)) {
                retBo.setRespDesc("短信接收人为空！");
            } else {
                retBo.setRespDesc("检测到有测试手机号码配置，过滤后短信接收人为空，请检查配置。");
            }
            return retBo;
        }
        //校验入参
        String validateStr = validateArgs(ableReqBO);
        // Validation runs after the recipient check, so a request with no usable mobile numbers
        // succeeds even if its content or value map is empty.
        if(!StringUtils.isEmpty(validateStr)){
            log.error("入参校验失败：{}" , validateStr);
            retBo.setRespDesc("入参校验失败:" + validateStr);
            return retBo;
        }
        //解析扩展参数
        AliMessageDataBO extendDataBo = new AliMessageDataBO();
        if(!StringUtils.isEmpty(ableReqBO.getExtendParamJson())){
            // Fields from the extend JSON take priority. Fields still empty afterwards fall back
            // to the sign-name property, the request's template id, and the value map as JSON;
            // e.g. a map holding code → "1234" becomes {"code":"1234"}.
            extendDataBo = JSON.parseObject(ableReqBO.getExtendParamJson(), AliMessageDataBO.class);
        }
        if(StringUtils.isEmpty(extendDataBo.getSignName())){
            extendDataBo.setSignName(aliAccessSignName);
        }
        if(StringUtils.isEmpty(extendDataBo.getTemplateCode())){
            extendDataBo.setTemplateCode(ableReqBO.getMessageTemplateId());
        }
        if(StringUtils.isEmpty(extendDataBo.getTemplateParam())){
            extendDataBo.setTemplateParam(JSON.toJSONString(ableReqBO.getValueMap()));
        }
        log.info("#####extendDataBo####### : {}",JSON.toJSONString(extendDataBo));
        // 设置超时时间
        System.setProperty("sun.net.client.defaultConnectTimeout", "10000");
        System.setProperty("sun.net.client.defaultReadTimeout", "10000");
        //初始化ascClient,暂时不支持多region（请勿修改）
        DefaultProfile profile = DefaultProfile.getProfile(GeminiExtendConstant.AliMessageConstant.REGIN, aliAccessKeyId, aliAccessKeySecret);
        try {
            // Registers the endpoint for the configured domain; a ClientException ends the call
            // with failure before any client is built.
            DefaultProfile.addEndpoint(GeminiExtendConstant.AliMessageConstant.ENDPOINT_NAME, GeminiExtendConstant.AliMessageConstant.REGIN, GeminiExtendConstant.AliMessageConstant.PRODUCT_NAME, aliSmsDomain);
        } catch (ClientException e) {
            log.error("添加阿里云短信配置异常：" + e);
            retBo.setRespDesc("消息发送失败，添加阿里云短信配置异常：" + e.getMessage());
            return retBo;
        }
        IAcsClient acsClient = new DefaultAcsClient(profile);
        //组装请求对象-具体描述见控制台-文档部分内容
        SendSmsRequest request = new SendSmsRequest();
        request.setMethod(MethodType.POST);
        //必填:待发送手机号
        request.setPhoneNumbers(StrUtil.join(GeminiExtendConstant.AliMessageConstant.COMMA, mobileNumber));
        //必填:短信签名-可在短信控制台中找到
        request.setSignName(extendDataBo.getSignName());
        //必填:短信模板-可在短信控制台中找到发送回执消息
        request.setTemplateCode(extendDataBo.getTemplateCode());
        //可选:模板中的变量替换JSON串,如模板内容为"亲爱的${name},您的验证码为${code}"时,此处的值为
        request.setTemplateParam(extendDataBo.getTemplateParam());
        //选填：上行短信扩展码(扩展码字段控制在7位或以下，无特殊需求用户请忽略此字段)
        request.setSmsUpExtendCode(extendDataBo.getSmsUpExtendCode());
        //可选设置流水号
        request.setOutId(extendDataBo.getOutId());
        //hint 此处可能会抛出异常，注意catch
        //发送短信
        SendSmsResponse sendSmsResponse;
        try {
            // SDK exceptions become a failure response with the exception message instead of being
            // propagated.
            sendSmsResponse = acsClient.getAcsResponse(request);
        } catch (ClientException e) {
            log.error("消息发送失败，使用阿里云SDK发送短信异常：" + e);
            retBo.setRespDesc("消息发送失败，使用阿里云SDK发送短信异常：" + e.getMessage());
            return retBo;
        }
        log.info("阿里云短信平台返回的参数为：{}",JSON.toJSONString(sendSmsResponse));
        // Success needs a non-null code equal to the OK constant, ignoring case; any other code
        // keeps the failure code and copies the platform's message.
        if(sendSmsResponse.getCode()!=null && GeminiExtendConstant.AliMessageConstant.OK.equalsIgnoreCase(sendSmsResponse.getCode())) {
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
            retBo.setRespDesc("使用阿里云短信平台发送消息成功");
        }else{
            log.error("使用阿里云SDK发送消息失败：{}", sendSmsResponse.getMessage());
            retBo.setRespDesc("使用阿里云SDK发送消息失败：" + sendSmsResponse.getMessage());
        }
        log.info("通知中心返回参数为：{}",retBo);

        return retBo;
    }

    /**
     * 入参校验
     * @param ableReqBO
     * @return
     */
    private String validateArgs(MessageSendReqBO ableReqBO){
        // Checks run in order and return the first message found, with null meaning valid;
        // receivers are only checked for being non-empty, not for having numbers.
        if(StringUtils.isEmpty(ableReqBO.getMessageContent())){
            return "消息内容不能为空";
        }
        if(CollectionUtils.isEmpty(ableReqBO.getValueMap())){
            return "模板参数值不能为空";
        }
        if(CollectionUtils.isEmpty(ableReqBO.getReceivers())){
            return "接受人信息不能为空";
        }
        return null;
    }

}
