/*
 * Saves popup messages in one batch. It converts each incoming data BO into a persistence row
 * through a fastjson serialize-and-parse round trip. It then stamps every row with the database's
 * current time and status 1, and inserts them all through the mapper. If the insert reports no
 * rows, it throws POPUP_MESSAGE_ADD_EXCEPTION; otherwise it returns a new, empty response.
 */
package com.zenronix.gemini.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.busi.api.GeminiDealPopupMessageBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiPopupMessageAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiPopupMessageAddBusiRspBO;
import com.zenronix.gemini.dao.GeminiPopupMapper;
import com.zenronix.gemini.dao.po.GeminiPopupPO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 处理告警、通知到弹窗消息
 */
@Service("geminiDealPopupMessageBusiService")
public class GeminiDealPopupMessageBusiServiceImpl implements GeminiDealPopupMessageBusiService {

    private GeminiPopupMapper geminiPopupMapper;

    public GeminiDealPopupMessageBusiServiceImpl(GeminiPopupMapper geminiPopupMapper) {
        this.geminiPopupMapper=geminiPopupMapper;
    }
    /* @Method addPopupMessage
      * @Description: 保存弹窗消息
      * @param [reqBO]
      * @return com.zenronix.gemini.busi.api.bo.GeminiPopupMessageAddBusiRspBO
      */
    @Override
    public GeminiPopupMessageAddBusiRspBO addPopupMessage(GeminiPopupMessageAddBusiReqBO reqBO) {
        GeminiPopupMessageAddBusiRspBO rspBO=new GeminiPopupMessageAddBusiRspBO();
        // Reads the time from the database so that every row in the batch gets the same timestamp
        // from the database clock, not the application server's clock.
        Date nowDate = geminiPopupMapper.getDbDate();

        // The JSON round trip maps properties by name, so data fields with no counterpart in
        // GeminiPopupPO are dropped.
        List<GeminiPopupPO> popupPoList =JSON.parseArray(JSON.toJSONString(reqBO.getDataBOList()),GeminiPopupPO.class);
        popupPoList.forEach(popupPo->{
            popupPo.setCreateTime(nowDate);
            // Each new message starts in status 1, whatever status the incoming data carried.
            popupPo.setStatus(1);
        });
        int quantity = geminiPopupMapper.insertBatch(popupPoList);
        // Only a result of zero rows fails; a batch that inserts fewer rows than the list holds
        // still returns normally.
        if(quantity<1){
            throw new GeminiBusinessException(GeminiExceptionConstant.POPUP_MESSAGE_ADD_EXCEPTION, "新增弹窗消息异常");
        }
        return rspBO;
    }
}
