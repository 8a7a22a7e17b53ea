/*
 * Stores one record per call: request fields are copied into a new record PO by matching property
 * names, the send type is set as text, and the mapper inserts the row.
 */
package com.zenronix.gemini.busi.impl;

import com.zenronix.gemini.busi.api.GeminiRecordBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiRecordBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiRecordBusiRspBO;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("geminiRecordBusiService")
public class GeminiRecordBusiServiceImpl implements GeminiRecordBusiService {
    private static final Logger log = LoggerFactory.getLogger(GeminiRecordBusiServiceImpl.class);

    /**
     * Set only by the constructor, and the one mapper that every insert in this class goes
     * through.
     */
    private GeminiRecordMapper geminiRecordMapper;

    public GeminiRecordBusiServiceImpl(GeminiRecordMapper geminiRecordMapper){
        this.geminiRecordMapper = geminiRecordMapper;
    }

    @Override
    public GeminiRecordBusiRspBO addRecord(GeminiRecordBusiReqBO reqBo) {
        // A fresh PO on each call, so no record state is shared between requests.
        GeminiRecordPO geminiRecordPo = new GeminiRecordPO();
        // 对象拷贝
        BeanUtils.copyProperties(reqBo,geminiRecordPo);
        // copyProperties skips properties whose types are not assignable, so sendType is stored
        // separately as its String form, e.g. 1 becomes "1".
        geminiRecordPo.setSendType(String.valueOf(reqBo.getSendType()));
        // Zero inserted rows throws. Otherwise an empty response is returned.
        int result = geminiRecordMapper.insert(geminiRecordPo);
        if (result<1){
            // The caller gets this exception with the record-add code instead of a response
            // object.
            throw new GeminiBusinessException(GeminiExceptionConstant.RECORD_ADD_EXCEPTION,
                    "\u8fd4\u56de\u503c\u5c0f\u4e8e1");
        }
        // The response holds no ID or field of the inserted row.
        return new GeminiRecordBusiRspBO();
    }
}
