/*
 * Sends email through the ESB. It builds a business XML payload, wraps it with the parent's
 * assembleReqXml, POSTs it to the configured URL with hutool's HttpUtil, and reads the result
 * through analysisRspXml. Validation runs first and returns its message as a failure response,
 * while transport and XML errors throw GeminiBusinessException instead. The response starts as
 * failure and becomes success only when the ESB return code equals the SUCCESS constant.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.http.HttpUtil;

import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.CrcEmailDataInfoBO;
import com.zenronix.gemini.able.bo.CrcRspBO;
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
 * 邮件能力实现类
 */
@Service("crcEmailAble")
public class CrcEmailAbleImpl extends AbstractCrcMessageAble implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(CrcEmailAbleImpl.class);

    /**
     * interfaceCode and the two source codes below are copied unchanged into every business
     * payload.
     */
    @Value("${crc.req.url:http://203.0.113.10/esbservice/}")
    private String reqUrl;

    @Value("${crc.email.interface.code:ECP_MAIL_SERVICE}")
    private String interfaceCode;

    @Value("${crc.email.source.ou.code:CRSZ}")
    private String sourceOuCode;

    @Value("${crc.email.source.app.code:CRemll}")
    private String sourceAppCode;

    @Override
    public Long getMessageAbleId(){
        return GeminiEnums.MessageAble.CRC_EMAIL.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {

        MessageSendRspBO rspBO = new MessageSendRspBO();
        rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_FAILURE);

        //校验入参
        String validateStr = validateArgs(ableReqBO);
        // A non-empty validation message becomes the response description, and no HTTP call is
        // made.
        if(!StringUtils.isEmpty(validateStr)){
            rspBO.setRespDesc(validateStr);
            return rspBO;
        }

        //组装业务报文
        String busiXml = assemblyBusiXml(ableReqBO);

        //组装请求报文
        String reqXml = assembleReqXml(busiXml);

        String response = null;
        try {
            // Any network or HTTP error is rethrown as GeminiBusinessException naming the URL, so
            // the caller gets an exception instead of a failure response.
            response = HttpUtil.post(reqUrl, reqXml);
        } catch (Exception e) {
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "调用外部接口异常(发送远帆邮件),请求地址："+reqUrl);
        }

        // 解析报文
        CrcRspBO crcRspBO = analysisRspXml(response);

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
        CrcEmailDataInfoBO emailDataInfoBO = new CrcEmailDataInfoBO();
        emailDataInfoBO.setInterfaceCode(interfaceCode);
        emailDataInfoBO.setSourceOuCode(sourceOuCode);
        emailDataInfoBO.setSourceAppCode(sourceAppCode);
        emailDataInfoBO.setSubject(reqBO.getTitle());
        emailDataInfoBO.setEmailContent(reqBO.getMessageContent());
        // All receivers' addresses are flattened into one semicolon-separated string.
        String receivers = getReceivers(reqBO.getReceivers());
        emailDataInfoBO.setEmailAddresses(receivers);

        String xml = "";
        try {
            xml = XmlUtils.objToXml(emailDataInfoBO);
        } catch (Exception e) {
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "远帆邮件能力实现类: 组装业务报文，对象转xml异常");
        }
        return xml;
    }


    /**
     * 将邮箱拼接成字符串
     * @param receiverBos
     * @return
     */
    public String getReceivers(List<MessageReceiverBO> receiverBos) {
        StringBuilder sb = new StringBuilder();
        // Receivers with a null or empty address are skipped; e.g. addresses a, empty and b build
        // "a;b;", and the final substring trims it to "a;b".
        for (MessageReceiverBO bo : receiverBos) {
            if (!StringUtils.isEmpty(bo.getEMail())) {
                sb.append(bo.getEMail()).append(";");
            }
        }
        // When no address is present this returns an empty string, because substring on an empty
        // builder would throw.
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 入参校验
     * @param ableReqBO
     * @return
     */
    public String validateArgs(MessageSendReqBO ableReqBO){
        if (StringUtils.isEmpty(ableReqBO.getMessageTitle())) {
            return "消息标题不能为空";
        }
        if(StringUtils.isEmpty(ableReqBO.getMessageContent())){
            return "消息内容不能为空";
        }
        // Mapping keeps null addresses, so this passes whenever any receiver exists; if all
        // addresses are empty, getReceivers then yields an empty string.
        List<String> receivers = ableReqBO.getReceivers() == null ? null : ableReqBO.getReceivers().stream().map(MessageReceiverBO::getEMail).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(receivers)){
            return "收件人信息不能为空";
        }
        return null;
    }

}
