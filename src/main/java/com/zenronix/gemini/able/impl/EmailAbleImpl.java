/*
 * Sends an email over SMTP with JavaMail, optionally with attachments described in the request's
 * extend-param JSON. SMTP properties are built once after injection and shared by every send. Each
 * send first validates the title, content and receivers, then opens its own authenticated Session.
 * It builds a MIME message with a body part followed by one part per attachment. Validation
 * failures and any Throwable during building or sending are returned as a failure response rather
 * than thrown.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.mail.InternalMailUtil;

import com.alibaba.fastjson.JSON;
import com.sun.mail.util.MailSSLSocketFactory;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.EmailAttachmentDataBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.constants.GeminiExtendConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;

import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javax.activation.DataHandler;
import javax.annotation.PostConstruct;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class EmailAbleImpl implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(EmailAbleImpl.class);

    @Value("${mail.ssl.encrypt:false}")
    private boolean needSSLEncrypt;

    @Value("${mail.smtp.userName:userName}")
    private String emailUserName;

    @Value("${mail.smtp.password:password}")
    private String emailPassword;

    @Value("${mail.smtp.host:smtp.163.com}")
    private String emailHost;

    /**
     * Kept as a String because it is stored directly into the Properties map, whose values
     * JavaMail reads as strings.
     */
    @Value("${mail.smtp.port:25}")
    private String emailPort;

    /**
     * Written only by setProperties during bean initialisation and read by every send, so
     * sendMessage depends on that callback having run.
     */
    private Properties properties;

    @PostConstruct
    public void setProperties() throws GeneralSecurityException {
        properties = new Properties();
        properties.setProperty("mail.smtp.host", emailHost);
        properties.setProperty("mail.smtp.port", emailPort);
        properties.setProperty("mail.smtp.auth", "true");
        properties.setProperty("mail.transport.protocol", "smtp");
        // When SSL is enabled, the socket factory object itself is placed in the map with put,
        // since setProperty accepts only strings.
        if (needSSLEncrypt) {
            MailSSLSocketFactory mailSslSocketFactory = new MailSSLSocketFactory();
            properties.put("mail.smtp.ssl.enable", "true");
            properties.put("mail.smtp.ssl.socketFactory", mailSslSocketFactory);
        }
    }

    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.EMAIL.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        MessageSendRspBO retBo = new MessageSendRspBO();
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // validateArgs returns null when the request is valid, or the first failing rule's
        // message, which becomes the response description.
        String result = validateArgs(ableReqBO);
        if (!StringUtils.isEmpty(result)) {
            log.info("入参校验失败：{}", result);
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc(result);
            return retBo;
        }
        // The authenticator hands JavaMail the configured user name and password whenever the SMTP
        // server asks for credentials.
        Session session = Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(emailUserName, emailPassword);
            }
        });
        // JavaMail's protocol trace is switched on only when this class's logger is at debug
        // level.
        if (log.isDebugEnabled()) {
            session.setDebug(true);
        }
        // Collecting into a Set sends duplicate addresses only once. Recipient order is not
        // guaranteed.
        Set<String> receiverSet = ableReqBO.getReceivers().stream().filter(item -> StringUtils.isNotEmpty(item.getEMail()))
                .map(item -> {
            return item.getEMail();
        }).collect(Collectors.toSet());

        String receiverEmail = StrUtil.join(",", receiverSet);
        log.info("本次邮件的接收人列表：{}", receiverEmail);
        MimeMessage message = new MimeMessage(session);
        try {
            // The SMTP login name is also used as the sender address.
            message.setFrom(new InternetAddress(emailUserName));
            //TO属性
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(receiverEmail));
            //邮件标题
            String encodedSubject = MimeUtility.encodeText(ableReqBO.getTitle(), MimeUtility.mimeCharset("gb2312"), null);
            // The subject was encoded with the MIME charset name for gb2312 and the default
            // encoding, so non-ASCII titles survive the mail headers.
            message.setSubject(encodedSubject);
            //设置发送日期
            message.setSentDate(new Date());

            //Multipart，里面包含MimeBodyPart的基本对象
            MimeMultipart content = dealMailContent(ableReqBO);
            //MimeMessage需要保存更改。
            message.setContent(content);
            // saveChanges updates the headers to match the multipart content before the message is
            // handed to Transport.
            message.saveChanges();
            Transport.send(message);
        } catch (Throwable ex) {
            // Catching Throwable means even errors during sending produce a failure response whose
            // description carries the exception message.
            log.error("发送邮件异常：{}", ex.getMessage());
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc("发送邮件异常:" + ex.getMessage());
        }
        return retBo;
    }

    /**
     * Builds the multipart body. The message text always comes first, then attachments in the
     * order they appear in the JSON array.
     */
    private MimeMultipart dealMailContent(MessageSendReqBO ableReqBO) throws Exception {
        MimeMultipart content = new MimeMultipart();
        //此类表示设置邮件的主体内容和DataHandler用来处理它的附件。
        MimeBodyPart mainPart = new MimeBodyPart();
        // The content type comes from the EMailConstant ENCODE_TYPE constant.
        mainPart.setContent(ableReqBO.getMessageContent(), GeminiExtendConstant.EMailConstant.ENCODE_TYPE);
        content.addBodyPart(mainPart);
        // An empty extend-param JSON means the mail has only the text part.
        if (StringUtils.isEmpty(ableReqBO.getExtendParamJson())) {
            //无附件
            return content;
        }
        List<EmailAttachmentDataBO> attachmentData = null;
        try {
            // Malformed JSON is logged and treated as having no attachments, so the mail is still
            // sent without them.
            attachmentData = JSON.parseArray(ableReqBO.getExtendParamJson(), EmailAttachmentDataBO.class);
        } catch (Exception e) {
            log.info("获取附件异常：{}", e.getMessage());
        }
        if (CollectionUtils.isEmpty(attachmentData)) {
            return content;
        }
        // Each attachment's DataHandler is built from the item's getUrl value, and its file name
        // is UTF-8 encoded so non-ASCII names display correctly.
        for (EmailAttachmentDataBO item : attachmentData) {
            MimeBodyPart bodyPart = new MimeBodyPart();
            //创建附件
            DataHandler dataHandler = new DataHandler(item.getUrl());
            //添加附件
            bodyPart.setDataHandler(dataHandler);
            //附件名称
            bodyPart.setFileName(InternalMailUtil.encodeText(item.getFileName(), CharsetUtil.CHARSET_UTF_8));
            content.addBodyPart(bodyPart);
        }
        return content;
    }

    /**
     * Checks run in this order: message title, then content, then receivers. Only the first
     * failure is reported.
     */
    private String validateArgs(MessageSendReqBO ableReqBO) {
        if (StringUtils.isEmpty(ableReqBO.getMessageTitle())) {
            return "消息标题不能为空";
        }
        if (StringUtils.isEmpty(ableReqBO.getMessageContent())) {
            return "消息内容不能为空";
        }
        // A null receiver list and a list in which every receiver lacks an email address are both
        // reported as missing receivers.
        List<String> receivers = ableReqBO.getReceivers() == null ? null : ableReqBO.getReceivers().stream().filter(item -> StringUtils.isNotEmpty(item.getEMail()))
                .map(item -> {
                    return item.getEMail();
                }).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(receivers)) {
            return "收件人信息不能为空";
        }
        return null;
    }
}
