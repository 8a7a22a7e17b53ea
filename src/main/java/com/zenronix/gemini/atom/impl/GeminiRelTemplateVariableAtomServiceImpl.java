/*
 * Reads the links between templates and template variables. qryRelTemplateVariableList turns the
 * request's relation data into a RelTemplateVariablePO filter and lists the matching rows through
 * RelTemplateVariableMapper. It maps those rows onto GeminiRelTemplateVariableDataBO by writing
 * the list to JSON and parsing it back.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.GeminiRelTemplateVariableAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomRspBO;
import com.zenronix.gemini.dao.RelTemplateVariableMapper;
import com.zenronix.gemini.dao.po.RelTemplateVariablePO;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 〈模板与模板变量关联关系表 AtomService实现类〉
 *
 */
@Service("geminiRelTemplateVariableAtomService")
public class GeminiRelTemplateVariableAtomServiceImpl implements GeminiRelTemplateVariableAtomService {

    /**
     * 模板与模板变量关联关系表 mapper服务声明
     */
    private RelTemplateVariableMapper relTemplateVariableMapper;

    public GeminiRelTemplateVariableAtomServiceImpl(RelTemplateVariableMapper relTemplateVariableMapper) {
        this.relTemplateVariableMapper = relTemplateVariableMapper;
    }

    @Override
    public GeminiRelTemplateVariableListAtomRspBO qryRelTemplateVariableList(GeminiRelTemplateVariableListAtomReqBO atomReqBO) {
        GeminiRelTemplateVariableListAtomRspBO atomRspBO = new GeminiRelTemplateVariableListAtomRspBO();
        // 入参转换
        RelTemplateVariablePO relTemplateVariablePo = new RelTemplateVariablePO();
        // BeanUtils copies only properties whose names and types match on both sides, so any field
        // without a counterpart stays null in the PO.
        BeanUtils.copyProperties(atomReqBO.getRelTemplateVariableData(), relTemplateVariablePo);
        // 查询
        List<RelTemplateVariablePO> relTemplateVariablePoList = relTemplateVariableMapper.getList(relTemplateVariablePo);
        // The commons-collections check also treats null as empty. With no rows,
        // relTemplateVariableDataBoList is never set and the response does not carry an empty
        // list.
        if (CollectionUtils.isEmpty(relTemplateVariablePoList)) {
            // 返回
            return atomRspBO;
        }
        // A value survives the round trip only if its field name matches on both the PO and the
        // BO; unmatched fields are dropped.
        List<GeminiRelTemplateVariableDataBO> relTemplateVariableDataBoList =
                JSON.parseArray(JSON.toJSONString(relTemplateVariablePoList), GeminiRelTemplateVariableDataBO.class);
        // 返回
        atomRspBO.setRelTemplateVariableDataBoList(relTemplateVariableDataBoList);
        return atomRspBO;
    }
}
