/*
 * Stores pop-up messages by building one record per receiver from the request and receiver fields.
 * The records are converted to GeminiPopupPO through a JSON round trip, stamped with the database
 * time and status 1, and batch-inserted through GeminiPopupMapper. An insert count below one
 * throws a GeminiBusinessException; otherwise a success response is returned.
 */
package com.zenronix.gemini.able.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiPopupMapper;
import com.zenronix.gemini.dao.po.GeminiPopupPO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDataBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PopupsMessageAbleImpl implements MessageAble {

    private GeminiPopupMapper geminiPopupMapper;

    public PopupsMessageAbleImpl(GeminiPopupMapper geminiPopupMapper) {
        this.geminiPopupMapper = geminiPopupMapper;
    }

    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.POP_UPS.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        MessageSendRspBO rspBO= new MessageSendRspBO();

        List<GeminiPopupMessageDataBO> geminiPopupMessageDataBOList =new ArrayList<>();
        // Unlike the in-site impl, there is no empty check, and the receiver type comes from each
        // receiver rather than a fixed value.
        ableReqBO.getReceivers().forEach(receiverBO ->{
            GeminiPopupMessageDataBO dataBO = new GeminiPopupMessageDataBO();
            BeanUtils.copyProperties(ableReqBO,dataBO);
            dataBO.setReceiverId(receiverBO.getReceiverId());
            dataBO.setMessageTitle(ableReqBO.getTitle());
            dataBO.setPopupTime(ableReqBO.getPopupTime());
            dataBO.setReceiverType(receiverBO.getReceiverType());
            dataBO.setReceiverName(receiverBO.getReceiverName());
            geminiPopupMessageDataBOList.add(dataBO);
        });
        // Database time is fetched once, so every row in the batch gets the same creation time
        // from the database clock.
        Date nowDate = geminiPopupMapper.getDbDate();
        // The JSON round trip maps BO fields onto PO fields with matching property names; fields
        // the PO lacks are dropped.
        List<GeminiPopupPO> popupPoList = JSON.parseArray(JSON.toJSONString(geminiPopupMessageDataBOList), GeminiPopupPO.class);
        popupPoList.forEach(popupPo -> {
            popupPo.setCreateTime(nowDate);
            popupPo.setStatus(1);
        });
        int quantity = geminiPopupMapper.insertBatch(popupPoList);
        // Only checks that at least one row was inserted, not that every record was.
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.POPUP_MESSAGE_ADD_EXCEPTION,"新增弹窗消息异常");
        }

        rspBO.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        rspBO.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        return rspBO;
    }


}
