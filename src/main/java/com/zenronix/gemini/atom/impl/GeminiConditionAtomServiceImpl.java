package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.GeminiConditionAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomRspBO;
import com.zenronix.gemini.dao.GeminiTaskConditionMapper;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 〈任务条件检查表 AtomService实现类〉
 *
 */
@Service("geminiConditionAtomService")
public class GeminiConditionAtomServiceImpl implements GeminiConditionAtomService {

    /**
     * 任务条件检查表 mapper服务声明
     */
    private GeminiTaskConditionMapper geminiTaskConditionMapper;

    /**
     * The mapper comes in through the constructor, so it must be available as a bean when this
     * service is created.
     */
    public GeminiConditionAtomServiceImpl(GeminiTaskConditionMapper geminiTaskConditionMapper) {
        this.geminiTaskConditionMapper = geminiTaskConditionMapper;
    }

    @Override
    public GeminiConditionDetailsAtomRspBO qryConditionDetails(GeminiConditionDetailsAtomReqBO atomReqBO) {
        GeminiConditionDetailsAtomRspBO atomRspBo = new GeminiConditionDetailsAtomRspBO();
        GeminiTaskConditionPO taskConditionReqPo = new GeminiTaskConditionPO();
        // Only the condition data's properties become query conditions. The rest of the request is
        // not copied.
        BeanUtils.copyProperties(atomReqBO.getConditionData(), taskConditionReqPo);
        // 查询详情数据
        GeminiTaskConditionPO taskConditionRspPo = geminiTaskConditionMapper.getModelBy(taskConditionReqPo);
        // 任务没有条件时返回空，调用方据此不回显条件
        if (taskConditionRspPo == null) {
            return null;
        }
        // This copy skips conditionCodeList because the PO holds it as a String and the BO as a
        // List. It is set next from the stored text, e.g. ["C1","C2"] gives ["C1","C2"].
        BeanUtils.copyProperties(taskConditionRspPo, atomRspBo);
        // po中 conditionCodeList 以JSON数组字符串存储
        atomRspBo.setConditionCodeList(JSON.parseArray(taskConditionRspPo.getConditionCodeList(), String.class));

        return atomRspBo;
    }
}
