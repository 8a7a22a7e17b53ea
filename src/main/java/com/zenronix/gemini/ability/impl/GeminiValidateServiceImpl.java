/*
 * Exposes two POST endpoints. validate passes the request id and a fixed number to the message
 * mapper's unread-message query. qryRecordList wraps the posted record data in an atom request,
 * queries the record atom service and logs the atom response. Both answer with a freshly
 * constructed GeminiValidateRspBO.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiValidateService;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;
import com.zenronix.gemini.atom.api.GeminiRecordAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomRspBO;
import com.zenronix.gemini.bo.GeminiValidateReqBO;
import com.zenronix.gemini.bo.GeminiValidateRspBO;
import com.zenronix.gemini.dao.MessageMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiValidateService")
public class GeminiValidateServiceImpl implements GeminiValidateService {

    private static final Logger log = LoggerFactory.getLogger(GeminiValidateServiceImpl.class);

    private MessageMapper messageMapper;

    private GeminiRecordAtomService geminiRecordAtomService;

    public GeminiValidateServiceImpl(MessageMapper messageMapper, GeminiRecordAtomService geminiRecordAtomService) {
        this.messageMapper = messageMapper;
        this.geminiRecordAtomService = geminiRecordAtomService;
    }

    @Override
    @PostMapping(value = "validate")
    public GeminiValidateRspBO validate(@RequestBody GeminiValidateReqBO reqBo) {

        // The second argument is the literal 43434L, so the query is keyed on the request id
        // together with that constant number.
        messageMapper.selectNoReadMessage(reqBo.getId(), 43434L);
        return new GeminiValidateRspBO();

    }

    @Override
    @PostMapping(value = "qryRecordList")
    public GeminiValidateRspBO qryRecordList(@RequestBody GeminiRecordDataBO reqBO) {
        GeminiValidateRspBO rspBO = new GeminiValidateRspBO();
        GeminiRecordListQryAtomReqBO recordListQryAtomReqBO = new GeminiRecordListQryAtomReqBO();
        // The posted record is set as a whole into the atom request rather than copied property by
        // property, so the atom service receives the same object.
        recordListQryAtomReqBO.setRecordData(reqBO);
        GeminiRecordListQryAtomRspBO atomRspBO = geminiRecordAtomService.qryRecordList(recordListQryAtomReqBO);
        // The atom response is logged at info level and not copied onto rspBO, so the caller
        // receives a new response object.
        log.info("查询出参：{}", atomRspBO);
        return rspBO;
    }

}
