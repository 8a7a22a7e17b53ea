/*
 * Records a send or view of an in-app message as one row in the record table. addRecordInfo copies
 * matching request properties and stamps the send time from the record mapper. It lets a non-empty
 * userId and userName override the sender fields, marks the send successful and inserts the row,
 * raising a business exception when nothing is inserted.
 */
package com.zenronix.gemini.busi.impl;

import com.zenronix.gemini.busi.api.GeminiDealRecordBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiRecordAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiRecordAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("geminiDealRecordBusiService")
public class GeminiDealRecordBusiServiceImpl implements GeminiDealRecordBusiService {
    private GeminiRecordMapper geminiRecordMapper;

    public GeminiDealRecordBusiServiceImpl(GeminiRecordMapper geminiRecordMapper) {
        this.geminiRecordMapper = geminiRecordMapper;
    }

    @Override
    public GeminiRecordAddBusiRspBO addRecordInfo(GeminiRecordAddBusiReqBO busiReqBO) {
        GeminiRecordAddBusiRspBO busiRspBO = new GeminiRecordAddBusiRspBO();
        //记录发送/查看站内信
        Date nowTime = geminiRecordMapper.getBaseDate();
        GeminiRecordPO recordPo = new GeminiRecordPO();
        // copyProperties fills same-named properties; send time, sender and status are then
        // overwritten below.
        BeanUtils.copyProperties(busiReqBO,recordPo);
        recordPo.setSendTime(nowTime);
        // The sender id is replaced only when userId is non-empty; otherwise the copied value
        // stays.
        if(!StringUtils.isEmpty(busiReqBO.getUserId())){
            recordPo.setSendId(busiReqBO.getUserId());
        }
        if(!StringUtils.isEmpty(busiReqBO.getUserName())){
            recordPo.setSendName(busiReqBO.getUserName());
        }
        // The status is always success, whatever the request holds.
        recordPo.setSendStatus(GeminiConstants.StatusConstants.SEND_STATUS_SUCCESS);
        int quantity = geminiRecordMapper.insert(recordPo);
        // An insert count under 1 ends the call with an exception instead of a response.
        if(quantity<1){
            throw new GeminiBusinessException(GeminiExceptionConstant.RECORD_ADD_EXCEPTION,"发送记录新增失败！");
        }
        return busiRspBO;
    }
}
