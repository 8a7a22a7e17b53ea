/*
 * Sends SMS through the same ESB path as the email ability. It validates the request, builds an
 * SMS business XML, wraps it with the parent's assembleReqXml, POSTs it with HttpUtil, and parses
 * the reply with analysisRspXml. Only the first receiver's mobile number goes into the payload. It
 * also logs the request envelope, the raw reply and the parsed reply as JSON.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.CrcRspBO;
import com.zenronix.gemini.able.bo.CrcSmsDataInfoBO;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.able.utils.XmlUtils;
import com.zenronix.gemini.constants.GeminiExtendConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 短信能力实现类
 */
@Service("crcSmsAble")
public class CrcSmsAbleImpl extends AbstractCrcMessageAble implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(CrcSmsAbleImpl.class);

    @Value("${crc.req.url:http://203.0.113.10/esbservice/}")
    private String reqUrl;

    /**
     * All three payload codes default to the same values as the email ability; only setting the
     * crc.sms properties makes them differ.
     */
    @Value("${crc.sms.interface.code:ECP_MAIL_SERVICE}")
    private String interfaceCode;

    @Value("${crc.sms.source.ou.code:CRSZ}")
    private String sourceOuCode;

    @Value("${crc.sms.source.app.code:CRemll}")
    private String sourceAppCode;

    @Override
    public Long getMessageAbleId(){
        return GeminiEnums.MessageAble.CRC_SMS.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {

        MessageSendRspBO rspBO = new MessageSendRspBO();
        rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_FAILURE);

        //校验入参
        String validateStr = validateArgs(ableReqBO);
        // A validation message ends the call as failure before any XML is built or any HTTP call
        // is made.
        if(!StringUtils.isEmpty(validateStr)){
            rspBO.setRespDesc(validateStr);
            return rspBO;
        }

        //拼装业务报文
        String busiXml = assemblyBusiXml(ableReqBO);

        //组装请求报文
        String reqXml = assembleReqXml(busiXml);
        log.info("入参报文:{}", reqXml);

        String response = null;
        try {
            // Transport errors are rethrown as GeminiBusinessException naming the URL instead of
            // being returned as a failure response.
            response = HttpUtil.post(reqUrl, reqXml);
        } catch (Exception e) {
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "调用外部接口异常(发送远帆短信),请求地址："+reqUrl);
        }

        log.info("远帆短信响应报文：{}", response);
        // 解析报文
        CrcRspBO crcRspBO = analysisRspXml(response);
        log.info("#################crcRspBO:{}", JSON.toJSONString(crcRspBO));

        // Only return code "S000A000" is success; any other code keeps "8888" with the ESB's description.
        if (crcRspBO.getBody().getResponse().getRetureCode().equals(GeminiExtendConstant.CrcConstents.SUCCESS)) {
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
            rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
            return rspBO;
        }
        rspBO.setRespDesc(crcRspBO.getBody().getResponse().getRetureDesc());
        return rspBO;
    }


    /**
     * 组装业务报文
     * @param reqBO
     * @return
     */
    public String assemblyBusiXml(MessageSendReqBO reqBO) {
        CrcSmsDataInfoBO smsDataInfoBO = new CrcSmsDataInfoBO();
        smsDataInfoBO.setInterfaceCode(interfaceCode);
        smsDataInfoBO.setSourceOuCode(sourceOuCode);
        smsDataInfoBO.setSourceAppCode(sourceAppCode);

        // The SMS payload carries only content and one phone number, with no subject.
        smsDataInfoBO.setSmsContent(reqBO.getMessageContent());
        String receiverNum = getReceivers(reqBO.getReceivers());
        smsDataInfoBO.setPhoneNumber(receiverNum);

        String xml = "";
        try {
            xml = XmlUtils.objToXml(smsDataInfoBO);
        } catch (Exception e) {
            // The exception text is appended to the message here, which the email ability does not
            // do.
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "远帆短信能力实现类: 组装业务报文，对象转xml异常" + e);
        }
        return xml;
    }


    public String getReceivers(List<MessageReceiverBO> receiverBos) {
        // Uses the first receiver's number only; validateArgs has already made sure the list is
        // non-empty, so get(0) does not throw.
        return receiverBos.get(0).getMobileNumber();
    }

    /**
     * 入参校验
     * @param ableReqBO
     * @return
     */
    public String validateArgs(MessageSendReqBO ableReqBO){
        if(StringUtils.isEmpty(ableReqBO.getMessageContent())){
            return "消息内容不能为空";
        }
        // Mapping keeps null numbers, so the list is empty only when there are no receivers; a
        // first receiver without a number still passes.
        List<String> receivers = ableReqBO.getReceivers() == null ? null : ableReqBO.getReceivers().stream().map(MessageReceiverBO::getMobileNumber).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(receivers)){
            return "收件人信息不能为空";
        }
        return null;
    }

}
