/*
 * Looks up the receivers of a task and returns them as response BOs. qryReceiverList copies the
 * request's receiver data into a GeminiTaskReceiverPO and uses it as the query filter. It reads
 * the matching rows through GeminiTaskReceiverMapper and converts them by writing the list to JSON
 * and parsing it back, so values carry over by field name.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.GeminiReceiverAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomRspBO;
import com.zenronix.gemini.dao.GeminiTaskReceiverMapper;
import com.zenronix.gemini.dao.po.GeminiTaskReceiverPO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 描述: 〈任务接收人信息表 AtomService实现类〉
 *
 */
@Service("geminiReceiverAtomService")
public class GeminiReceiverAtomServiceImpl implements GeminiReceiverAtomService {

    /**
     * 任务接收人信息表 mapper服务声明
     */
    private GeminiTaskReceiverMapper geminiTaskReceiverMapper;

    public GeminiReceiverAtomServiceImpl(GeminiTaskReceiverMapper geminiTaskReceiverMapper) {
        this.geminiTaskReceiverMapper = geminiTaskReceiverMapper;
    }

    @Override
    public GeminiReceiverListQryAtomRspBO qryReceiverList(GeminiReceiverListQryAtomReqBO atomReqBO) {
        GeminiReceiverListQryAtomRspBO atomRspBO = new GeminiReceiverListQryAtomRspBO();
        GeminiTaskReceiverPO taskReceiverReqPo = new GeminiTaskReceiverPO();
        BeanUtils.copyProperties(atomReqBO.getReceiverData(), taskReceiverReqPo);
        List<GeminiTaskReceiverPO> taskReceiverRspPoList = geminiTaskReceiverMapper.getList(taskReceiverReqPo);
        // When no rows match, the response is returned with its receiver list never set, rather
        // than with an empty list.
        if (CollectionUtils.isEmpty(taskReceiverRspPoList)) {
            return atomRspBO;
        }
        // Only properties that exist on both the PO and the BO survive the JSON round trip; any
        // others are dropped.
        atomRspBO.setReceiverDetailsAtomRspBOList(
                JSON.parseArray(JSON.toJSONString(taskReceiverRspPoList), GeminiReceiverDetailsAtomRspBO.class));

        return atomRspBO;
    }
}
