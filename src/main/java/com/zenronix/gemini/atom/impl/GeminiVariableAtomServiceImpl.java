/*
 * Looks up variable records through the mapper in two ways: qryVariableList fetches the records
 * for a list of ids and converts them to GeminiVariableDataBO, and qryVariableDetails fetches one
 * record matching the request's fields and copies it into the response. Neither method translates
 * status or applies paging.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.GeminiVariableAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryRspBO;
import com.zenronix.gemini.dao.GeminiVariableMapper;
import com.zenronix.gemini.dao.po.GeminiVariablePO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDataBO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 通知管理变量列表展示atom服务ServiceImpl
 */
@Service("geminiVariableAtomService")
public class GeminiVariableAtomServiceImpl implements GeminiVariableAtomService {

    private GeminiVariableMapper geminiVariableMapper;

    // 构造器
    public GeminiVariableAtomServiceImpl(GeminiVariableMapper geminiVariableMapper) {
        this.geminiVariableMapper = geminiVariableMapper;
    }

    @Override
    public GeminiVariableListQryRspBO qryVariableList(GeminiVariableListQryReqBO atomReqBO) {
        // 响应参数
        GeminiVariableListQryRspBO atomRspBO = new GeminiVariableListQryRspBO();
        // 查询变量列表
        List<GeminiVariablePO> variablePoList = geminiVariableMapper.getListByIdList(atomReqBO.getVariableIdList());
        // 将对象转化为业务要求的返回对象
        atomRspBO.setVariableDataBOList(JSON.parseArray(JSON.toJSONString(variablePoList), GeminiVariableDataBO.class));
        return atomRspBO;
    }

    @Override
    public GeminiVariableDetailQryAtomRspBO qryVariableDetails(GeminiVariableDetailQryAtomReqBO atomReqBO) {
        // 响应参数
        GeminiVariableDetailQryAtomRspBO atomRspBO = new GeminiVariableDetailQryAtomRspBO();
        // 入参对象
        GeminiVariablePO variableReqPo = new GeminiVariablePO();
        // Every request property with a matching name and type on the PO becomes part of the query
        // criteria.
        BeanUtils.copyProperties(atomReqBO, variableReqPo);
        // 查询变量详情
        GeminiVariablePO variableRspPo = geminiVariableMapper.getModelBy(variableReqPo);
        // With an object argument this check is true only for null or an empty string, so a
        // missing record yields an empty response object rather than null.
        if (StringUtils.isEmpty(variableRspPo)) {
            return atomRspBO;
        }
        // 查询变量返回
        BeanUtils.copyProperties(variableRspPo, atomRspBO);
        return atomRspBO;
    }

}
