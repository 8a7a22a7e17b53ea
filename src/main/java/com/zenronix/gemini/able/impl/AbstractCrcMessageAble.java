/*
 * Builds the outgoing ESB request envelope and parses the ESB reply for the message abilities that
 * extend it. assembleReqXml links header, body, request and ESB attribute objects, fills the
 * attributes from the four injected crc.esb properties plus a fresh serial number, and stores the
 * business XML as UTF-8 Base64 in the request data. It then serializes the envelope with XmlUtils.
 * Subclasses call assembleReqXml before posting and analysisRspXml on the raw reply text.
 */
package com.zenronix.gemini.able.impl;

import com.zenronix.gemini.able.bo.CrcElementBodyInfoBO;
import com.zenronix.gemini.able.bo.CrcElementEsbAttrsInfoBO;
import com.zenronix.gemini.able.bo.CrcElementHeaderInfoBO;
import com.zenronix.gemini.able.bo.CrcElementRequestInfoBO;
import com.zenronix.gemini.able.bo.CrcEnvelopeInfoBO;
import com.zenronix.gemini.able.bo.CrcRspBO;
import com.zenronix.gemini.able.utils.XmlUtils;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * 能力实现抽象类
 *
 */
public abstract class AbstractCrcMessageAble {

    private static final Logger log = LoggerFactory.getLogger(AbstractCrcMessageAble.class);

    /**
     * esb报信
     */
    @Value("${crc.esb.sid:sid}")
    private String sid;

    @Value("${crc.esb.user:user}")
    private String user;

    @Value("${crc.esb.pwd:pwd}")
    private String pwd;

    @Value("${crc.esb.service.id:serviceId}")
    private String serviceId;


    /**
     * 组装入参报文
     * @param busiXml
     * @return
     */
    public String assembleReqXml(String busiXml) {

        // The envelope tree is linked parent to child before any value is set, so the later
        // setters on attrs and request land inside the object that is serialized.
        CrcEnvelopeInfoBO envelope = new CrcEnvelopeInfoBO();

        CrcElementHeaderInfoBO header = new CrcElementHeaderInfoBO();
        envelope.setCrcElementHeader(header);

        CrcElementBodyInfoBO body = new CrcElementBodyInfoBO();
        envelope.setCrcElementBody(body);

        CrcElementRequestInfoBO request = new CrcElementRequestInfoBO();
        body.setCrcElementRequest(request);

        CrcElementEsbAttrsInfoBO attrs = new CrcElementEsbAttrsInfoBO();
        request.setCrcElementEsbAttrs(attrs);

        attrs.setEsbPwd(pwd);
        attrs.setEsbSid(sid);
        attrs.setEsbServiceId(serviceId);
        attrs.setEsbUser(user);
        // A new serial is made on every call, so two envelopes built in the same second usually
        // differ only in their six random digits.
        attrs.setEsbSn(getSn());

        log.info("远帆邮件业务报文：{}", busiXml);
        // Null or empty business XML returns null instead of an envelope; the attributes are
        // already filled, but nothing is encoded or serialized.
        if (StringUtils.isEmpty(busiXml)) {
            return null;
        }
        // Base64 of the UTF-8 bytes, e.g. "<a/>" becomes "PGEvPg==".
        String base64Str = getBase64Str(busiXml);

        request.setCrcElementRequestData(base64Str);

        // 拼接报文
        String xml = "";
        try {
            xml = XmlUtils.objToXml(envelope);
        } catch (Exception e) {
            // Any serialization failure becomes a GeminiBusinessException with the failure code;
            // the cause is not attached.
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "远帆邮件能力实现类: 组装请求报文，对象转xml异常");
        }
        return xml;
    }

    /**
     * 获取sn
     * @return
     */
    private String getSn() {
        // The serial is sid, then 14 timestamp digits, then 6 random digits; with the default sid
        // "sid" it is 23 characters long.
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return this.sid + date + getRandom();
    }

    /**
     * 生成6位随机数字
     * @return
     */
    private String getRandom() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i ++) {
            // Each digit is drawn from 0 to 9 by its own SecureRandom instance, and leading zeros
            // are kept, as in "004719".
            sb.append(new SecureRandom().nextInt(10));
        }
        return sb.toString();
    }


    /**
     * 获取base64字符串
     * @param content
     * @return
     */
    private String getBase64Str(String content) {
        return Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 解析响应报文
     * @param xml
     * @return
     */
    public CrcRspBO analysisRspXml(String xml) {
        CrcRspBO rsp = new CrcRspBO();
        try {
            // If parsing throws, the stack trace is printed and the freshly built empty CrcRspBO
            // is returned, not null.
            rsp = (CrcRspBO) XmlUtils.xmlToObj(xml, CrcRspBO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }
}
