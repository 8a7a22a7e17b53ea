/*
 * Sends an SMS through an HTTP gateway whose address and credentials come from yun.sms.*
 * properties. sendMessage validates the request, passes only the first receiver's number and the
 * content to SmsClientSend, parses the gateway's JSON reply into YunSmsRspBo, and maps its status
 * onto the shared response codes. The response starts as a failure and changes only on a matching
 * success status.
 */
package com.zenronix.gemini.able.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.able.bo.YunSmsRspBo;
import com.zenronix.gemini.able.utils.SmsClientSend;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class YunSmsAbleImpl implements MessageAble {
    private static final Logger log = LoggerFactory.getLogger(YunSmsAbleImpl.class);
    /**
     * Each of these four settings can be overridden by its yun.sms.* property and is passed
     * unchanged to SmsClientSend.
     */
    @Value("${yun.sms.url:http://203.0.113.10:8888/sms.aspx}")
    private String url;
    @Value("${yun.sms.userId:YOUR_USER_ID}")
    private String userId;
    @Value("${yun.sms.password:YOUR_PASSWORD}")
    private String password;
    @Value("${yun.sms.account:YOUR_ACCOUNT}")
    private String account;
    private static final String SUCCESS = "Success";

    @Override
    public Long getMessageAbleId() {
        // Identifies this implementation by the YUN_SMS able id.
        return GeminiEnums.MessageAble.YUN_SMS.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        // Presetting failure means an early return, a null parse result or any non-success status
        // all report failure without extra branches.
        MessageSendRspBO rspBO = new MessageSendRspBO();
        rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_FAILURE);
        // A null or empty string means the request is valid; otherwise the message becomes
        // respDesc.
        String validateStr = validateArgs(ableReqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            rspBO.setRespDesc(validateStr);
            return rspBO;
        }
        List<MessageReceiverBO> receivers = ableReqBO.getReceivers();
        log.debug("发送的消息体{}" + ableReqBO.getMessageContent());

        // Validation has already ensured at least one receiver, so taking the first one cannot hit
        // an empty list here.
        String result = SmsClientSend.sendSms(url, userId, account, password, getReceivers(receivers), ableReqBO.getMessageContent());
        log.debug("发送的消息体整体{}" + ableReqBO.getMessageContent()+url+userId +account+getReceivers(receivers)+ableReqBO.getMessageContent());

        // If parsing yields null, the check below is skipped and the preset failure response is
        // returned.
        YunSmsRspBo yunSmsRspBo = JSON.parseObject(result, YunSmsRspBo.class);
        log.info("yunSmsRspBo:{}", JSON.toJSONString(yunSmsRspBo));
        if (yunSmsRspBo != null) {
            // Only an exact, case-sensitive "Success" status counts as sent; any other status
            // keeps the failure code, with the gateway's message.
            if (SUCCESS.equals(yunSmsRspBo.getReturnStatus())) {
                rspBO.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
                rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
            } else {
                rspBO.setRespDesc(yunSmsRspBo.getMessage());
            }
        }
        return rspBO;
    }

    /**
     * Only the first receiver's mobile number is used.
     */
    public String getReceivers(List<MessageReceiverBO> receiverBos) {
        // An empty list throws here, so callers depend on validateArgs having run first.
        return receiverBos.get(0).getMobileNumber();
    }


    /**
     * Checks content before receivers and returns the first error found. A null list and an empty
     * list give the same receiver error, and a receiver with a null mobile number still counts,
     * since only list emptiness is checked.
     */
    public String validateArgs(MessageSendReqBO ableReqBO) {
        if (StringUtils.isEmpty(ableReqBO.getMessageContent())) {
            return "消息内容不能为空";
        }
        List<String> receivers = ableReqBO.getReceivers() == null ? null : ableReqBO.getReceivers().stream().map(MessageReceiverBO::getMobileNumber).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(receivers)) {
            return "收件人信息不能为空";
        }
        return null;
    }

}
