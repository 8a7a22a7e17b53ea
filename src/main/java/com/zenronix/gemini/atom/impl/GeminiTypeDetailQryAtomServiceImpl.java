/*
 * Fetches one notification type and swaps its status for the display text stored in the data
 * dictionary. getDetail filters through GeminiTypeMapper and reports a missing type with
 * RESP_CODE_FAILURE. If the type exists, it copies the row into the response and asks
 * GeminiDictionaryBusiService for the TYPE_STATUS dictionary.
 */
package com.zenronix.gemini.atom.impl;

import com.zenronix.gemini.atom.api.GeminiTypeDetailQryAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomRspBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiTypeMapper;
import com.zenronix.gemini.dao.po.GeminiTypePO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 〈详情查询AtomService实现类〉
 *
 */
@Service("geminiTypeDetailQryAtomService")
public class GeminiTypeDetailQryAtomServiceImpl implements GeminiTypeDetailQryAtomService {

    /**
     * The dictionary parent code requested below, also used as the key to read that group back out
     * of getDicMaps.
     */
    static final String TYPE_STATUS = "TYPE_STATUS";
    static final String TITLE = "title";

    /**
     * 模板替换枚举 mapper服务声明
     */
    private GeminiTypeMapper geminiTypeMapper;
    /**
     * 数据字典 服务声明
     */
    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    public GeminiTypeDetailQryAtomServiceImpl(GeminiTypeMapper geminiTypeMapper,
                                              GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiTypeMapper = geminiTypeMapper;
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    @Override
    public GeminiTypeDetailQryAtomRspBO getDetail(GeminiTypeDetailQryAtomReqBO reqBO) {
        GeminiTypeDetailQryAtomRspBO rspBO = new GeminiTypeDetailQryAtomRspBO();
        GeminiTypePO queryPo = new GeminiTypePO();
        BeanUtils.copyProperties(reqBO, queryPo);
        // 查询数据
        GeminiTypePO typePo = geminiTypeMapper.getModelBy(queryPo);
        // A missing type returns here, before the dictionary is queried, so only respCode and
        // respDesc are set.
        if (typePo == null) {
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc("通知类型不存在！");
            return rspBO;
        }
        BeanUtils.copyProperties(typePo, rspBO);
        // 查询数据字典中对应消息类型状态的显示形式
        GeminiDictionaryBusiReqBO dictionaryBusiReqBO = new GeminiDictionaryBusiReqBO();
        List<String> pCodeList = new ArrayList<>();
        pCodeList.add(TYPE_STATUS);
        // The status set below overwrites the copied value: the row's status is turned into a
        // String key, e.g. 1 becomes "1", and looked up in the TYPE_STATUS map. This needs dicMaps
        // to hold TYPE_STATUS and the row to have a status, or the chained calls throw
        // NullPointerException. A status with no entry sets null.
        dictionaryBusiReqBO.setPCodes(pCodeList);
        // 数据结果
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(dictionaryBusiReqBO);
        // 设置消息类型的显示状态
        rspBO.setStatus(dictionaryBusiRspBO.getDicMaps().get(TYPE_STATUS).get(typePo.getStatus().toString()));
        return rspBO;
    }
}
