/*
 * Queries message send records and returns them newest first. qryRecordList copies the request's
 * record data into a GeminiRecordPO filter and sets a fixed sort on it. It then reads all matching
 * rows through GeminiRecordMapper and converts them to GeminiRecordDataBO with a JSON round trip.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.GeminiRecordAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomRspBO;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 〈消息发送记录表 AtomService实现类〉
 *
 */
@Service("geminiRecordAtomService")
public class GeminiRecordAtomServiceImpl implements GeminiRecordAtomService {

    /**
     * 消息发送记录表 mapper服务声明
     */
    private GeminiRecordMapper geminiRecordMapper;

    public GeminiRecordAtomServiceImpl(GeminiRecordMapper geminiRecordMapper) {
        this.geminiRecordMapper = geminiRecordMapper;
    }

    @Override
    public GeminiRecordListQryAtomRspBO qryRecordList(GeminiRecordListQryAtomReqBO atomReqBO) {
        GeminiRecordListQryAtomRspBO atomRspBO = new GeminiRecordListQryAtomRspBO();
        GeminiRecordPO recordReqPo = new GeminiRecordPO();
        BeanUtils.copyProperties(atomReqBO.getRecordData(), recordReqPo);
        // 加排序条件
        recordReqPo.setOrderBy("SEND_TIME desc");
        // The sort is assigned after the copy, so it replaces any orderBy the copy may have set.
        // No empty check is made here, so the list is converted exactly as the mapper returns it.
        List<GeminiRecordPO> recordPoList = geminiRecordMapper.getList(recordReqPo);
        atomRspBO.setRecordDataBOList(JSON.parseArray(JSON.toJSONString(recordPoList), GeminiRecordDataBO.class));
        return atomRspBO;
    }
}
