/*
 * Sends in-site messages: one send request becomes one message record per receiver, and the batch
 * goes to GeminiDealInnerMessageBusiService.addInnerMessage. The success response is built first
 * and returned unchanged when the request has no receivers or when the add succeeds. A non-success
 * code from the service is rethrown as a GeminiBusinessException that carries the service's code
 * and description.
 */
package com.zenronix.gemini.able.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDataBO;
import com.zenronix.gemini.busi.api.GeminiDealInnerMessageBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class InnerMessageAbleImpl implements MessageAble {

    private GeminiDealInnerMessageBusiService geminiDealInnerMessageBusiService;

    public InnerMessageAbleImpl(GeminiDealInnerMessageBusiService geminiDealInnerMessageBusiService) {
        this.geminiDealInnerMessageBusiService = geminiDealInnerMessageBusiService;
    }

    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.INNER_MESSAGE.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        // Preset to success so the early return for an empty receiver list reports success without
        // calling the service.
        MessageSendRspBO rspBO= new MessageSendRspBO();
        rspBO.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);

        GeminiInnerMessageAddBusiReqBO innerMessageBusiReqBO = new GeminiInnerMessageAddBusiReqBO();
        List<GeminiInnerMessageDataBO> innerMessageDataBOList = new ArrayList<>();

        if(CollectionUtils.isEmpty(ableReqBO.getReceivers())){
            return rspBO;
        }

        for (MessageReceiverBO receiverBO : ableReqBO.getReceivers()) {
            GeminiInnerMessageDataBO innerMessageDataBO = new GeminiInnerMessageDataBO();
            // Same-named request properties are copied first, so the setters that follow override
            // them, for example the content taken from the HTML body.
            BeanUtils.copyProperties(ableReqBO,innerMessageDataBO);
            innerMessageDataBO.setMessageTitle(ableReqBO.getTitle());
            innerMessageDataBO.setMessageContent(ableReqBO.getMessageContentHtml());
            // Receiver id and name override the copied values only when non-empty; otherwise
            // whatever copyProperties set stays.
            if(!StringUtils.isEmpty(receiverBO.getReceiverId())){
                innerMessageDataBO.setReceiverId(receiverBO.getReceiverId());
            }
            if(!StringUtils.isEmpty(receiverBO.getReceiverName())){
                innerMessageDataBO.setReceiverName(receiverBO.getReceiverName());
            }
            // Every record is typed as a user receiver, whatever type the receiver itself carries.
            innerMessageDataBO.setReceiverType(GeminiConstants.ReceiverConstants.RECEIVER_TYPE_USER);
            // A null mark defaults to the disable status; a non-null mark keeps the value copied
            // from the request.
            if (ableReqBO.getMark() == null) {
                innerMessageDataBO.setMark(GeminiConstants.StatusConstants.DISABLE_STATUS);
            }
            innerMessageDataBOList.add(innerMessageDataBO);

        }
        // Only the "url" key of the extension JSON object is read, and it is applied to every
        // record. For example, {"url":"/a"} sets url "/a" on each receiver's record.
        if (StrUtil.isNotEmpty(ableReqBO.getExtendParamJson())) {
            JSONObject jsonObject = JSONObject.parseObject(ableReqBO.getExtendParamJson());
            String url = jsonObject.getString("url");
            if (StrUtil.isNotEmpty(url)) {
                innerMessageDataBOList.forEach(item -> item.setUrl(url));
            }
        }

        innerMessageBusiReqBO.setGeminiInnerMessageDataBOList(innerMessageDataBOList);
        GeminiInnerMessageAddBusiRspBO innerMessageBusiRspBO = geminiDealInnerMessageBusiService.addInnerMessage(innerMessageBusiReqBO);
        if(!GeminiRspConstants.RESP_CODE_SUCCESS.equals(innerMessageBusiRspBO.getRespCode())){
            throw new GeminiBusinessException(innerMessageBusiRspBO.getRespCode(), innerMessageBusiRspBO.getRespDesc());
        }
        return rspBO;
    }

}
