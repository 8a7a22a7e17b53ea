/*
 * Offers a validation entry point that runs an unread-message query through the message mapper for
 * the request id. It also offers a record-list query through the record atom service. Both methods
 * return a newly constructed validate response, and the record query's result is only written to
 * the log.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.atom.api.GeminiRecordAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomRspBO;
import com.zenronix.gemini.bo.GeminiValidateReqBO;
import com.zenronix.gemini.bo.GeminiValidateRspBO;
import com.zenronix.gemini.dao.MessageMapper;
import com.zenronix.gemini.web.api.GeminiValidateService;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 验证 API 实现类
 * 此处方法自定义
 */
@Service
public class GeminiValidateServiceImpl implements GeminiValidateService {
    private static final Logger log = LoggerFactory.getLogger(GeminiValidateServiceImpl.class);

    private MessageMapper messageMapper;
    private GeminiRecordAtomService geminiRecordAtomService;

    public GeminiValidateServiceImpl(MessageMapper messageMapper, GeminiRecordAtomService geminiRecordAtomService) {
        this.messageMapper = messageMapper;
        this.geminiRecordAtomService = geminiRecordAtomService;
    }

    @Override
    public GeminiValidateRspBO validate(GeminiValidateReqBO reqBo){
        // 操作 Mysql
        messageMapper.selectNoReadMessage(reqBo.getId(),43434L);

        // 组装返回参数
        return new GeminiValidateRspBO();
    }
    /**
     * Wraps the caller's record data as the atom request's record data and calls the atom list
     * query. It then logs the atom response at info level through its string form.
     */
    public GeminiValidateRspBO qryRecordList(GeminiRecordDataBO reqBO) {
        GeminiValidateRspBO rspBO = new GeminiValidateRspBO();
        //配置请求参数
        GeminiRecordListQryAtomReqBO recordListQryAtomReqBO =new GeminiRecordListQryAtomReqBO();
        recordListQryAtomReqBO.setRecordData(reqBO);
        GeminiRecordListQryAtomRspBO atomRspBO = geminiRecordAtomService.qryRecordList(recordListQryAtomReqBO);
        log.info("查询出参：{}",atomRspBO);
        return rspBO;
    }
}
