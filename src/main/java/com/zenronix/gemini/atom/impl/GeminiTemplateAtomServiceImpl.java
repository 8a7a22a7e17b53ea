/*
 * Serves template queries: a match count, one template's details, a full list, a paged list and a
 * batch lookup by ids. Most methods copy the request BO into a GeminiTemplatePO filter and call
 * GeminiTemplateMapper, and the list and page queries sort by STATUS, then CREATE_TIME, both
 * descending. The details query counts matches first and reports a miss through respCode and
 * respDesc. The batch lookup also loads the variables linked to the found templates and rewrites
 * each template's message content with them.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplatePageQryAtomRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiTemplateMapper;
import com.zenronix.gemini.dao.GeminiVariableMapper;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;
import com.zenronix.gemini.dao.po.GeminiVariablePO;
import com.zenronix.gemini.utils.GeminiTranslationUtil;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 〈模板替换表 AtomService实现类〉
 *
 */
@Service("geminiTemplateAtomService")
public class GeminiTemplateAtomServiceImpl implements GeminiTemplateAtomService {

    /**
     * 模板关联枚举 mapper服务声明
     */
    private final GeminiTemplateMapper geminiTemplateMapper;
    /**
     * Used only by qryTemplateListByIds, to load the variables linked to the found templates.
     */
    private final GeminiVariableMapper geminiVariableMapper;

    public GeminiTemplateAtomServiceImpl(GeminiTemplateMapper geminiTemplateMapper,
                                         GeminiVariableMapper geminiVariableMapper) {
        this.geminiTemplateMapper = geminiTemplateMapper;
        this.geminiVariableMapper = geminiVariableMapper;
    }

    /**
     * Returns the mapper's count unchanged; qryTemplateDetails makes the same getCheckBy call to
     * decide whether a template exists.
     */
    @Override
    public int qryTemplateNum(GeminiTemplateAtomReqBO atomReqBO) {
        GeminiTemplatePO geminiTemplatePo = new GeminiTemplatePO();
        BeanUtils.copyProperties(atomReqBO, geminiTemplatePo);
        // 查询数据
        return geminiTemplateMapper.getCheckBy(geminiTemplatePo);
    }

    @Override
    public GeminiTemplateDetailsAtomRspBO qryTemplateDetails(GeminiTemplateAtomReqBO atomReqBO) {
        GeminiTemplateDetailsAtomRspBO atomRspBO = new GeminiTemplateDetailsAtomRspBO();
        GeminiTemplatePO templatePo = new GeminiTemplatePO();
        BeanUtils.copyProperties(atomReqBO, templatePo);
        // 首先判断templatePo的数量
        if (geminiTemplateMapper.getCheckBy(templatePo) < 1) {
            atomRspBO.setRespCode(GeminiExceptionConstant.EMPTY_QUERY_ATOM_EXCEPTION);
            // For templateId 5, the text reads 查询失败：模板Id:5 未查询到对应的模板.
            atomRspBO.setRespDesc("查询失败：模板" + "Id:" + atomReqBO.getTemplateId() + " 未查询到对应的模板");
            return atomRspBO;
        }
        // Reached only when getCheckBy counted at least one match; the count and this lookup are
        // two separate queries.
        GeminiTemplatePO templateDetailsPo = geminiTemplateMapper.getModelBy(templatePo);
        BeanUtils.copyProperties(templateDetailsPo, atomRspBO);
        return atomRspBO;
    }

    @Override
    public GeminiTemplateListQryAtomRspBO qryTemplateList(GeminiTemplateAtomReqBO atomReqBO) {
        GeminiTemplateListQryAtomRspBO atomRspBO = new GeminiTemplateListQryAtomRspBO();
        GeminiTemplatePO templateReqPo = new GeminiTemplatePO();
        BeanUtils.copyProperties(atomReqBO, templateReqPo);
        // 加排序条件
        templateReqPo.setOrderBy("STATUS desc,CREATE_TIME desc");

        List<GeminiTemplatePO> templateRspPoList = geminiTemplateMapper.getList(templateReqPo);
        // The fixed sort replaces any copied orderBy, and rows become GeminiTemplateDataBO by
        // matching JSON field names.
        atomRspBO.setTemplateDataList(JSON.parseArray(JSON.toJSONString(templateRspPoList), GeminiTemplateDataBO.class));
        return atomRspBO;
    }

    @Override
    public GeminiTemplatePageQryAtomRspBO qryTemplatePageList(GeminiTemplateAtomReqBO atomReqBO, Page<GeminiTemplatePO> page) {
        GeminiTemplatePageQryAtomRspBO atomRspBO = new GeminiTemplatePageQryAtomRspBO();
        GeminiTemplatePO templateReqPo = new GeminiTemplatePO();
        BeanUtils.copyProperties(atomReqBO, templateReqPo);
        // 加排序条件
        templateReqPo.setOrderBy("STATUS desc,CREATE_TIME desc");

        List<GeminiTemplatePO> templatePoList = geminiTemplateMapper.getListPage(templateReqPo, page);
        // This uses the same conversion as the full list, applied to the rows the mapper returns
        // for this Page.
        atomRspBO.setTemplateDataBoList(JSON.parseArray(JSON.toJSONString(templatePoList), GeminiTemplateDataBO.class));
        return atomRspBO;
    }

    @Override
    public GeminiTemplateListQryAtomRspBO qryTemplateListByIds(GeminiTemplateAtomReqBO atomReqBO) {
        GeminiTemplateListQryAtomRspBO retBo = new GeminiTemplateListQryAtomRspBO();
        // Only templateIds is read from the request here; all other request fields are ignored.
        List<GeminiTemplatePO> templatePoList = geminiTemplateMapper.getListByIds(atomReqBO.getTemplateIds());

        // Ids come from the templates actually found, so a requested id with no template row adds
        // nothing to the variable lookup.
        List<GeminiVariablePO> geminiVariablePOS = geminiVariableMapper
                .getRelVariableByTemplateIds(templatePoList.stream().
                        map(item -> item.getTemplateId()).collect(Collectors.toList()));

        // Keys are variableIds as strings, e.g. variableId 12 becomes "12", mapped to its
        // variableName. Collectors.toMap throws IllegalStateException if two rows share a
        // variableId and NullPointerException on a null variableName.
        Map<String, String> variableMap = geminiVariablePOS.stream()
                .collect(Collectors.toMap(item -> item.getVariableId().toString(),item -> item.getVariableName()));

        List<GeminiTemplateDataBO> templateDataBOList = new ArrayList<>();

        for (GeminiTemplatePO item : templatePoList) {
            GeminiTemplateDataBO dataBO = new GeminiTemplateDataBO();
            BeanUtils.copyProperties(item,dataBO);
            // The copied content and the map are passed to
            // GeminiTranslationUtil.codeReplacementId, and the returned text replaces the content
            // in the BO; the PO is not changed.
            dataBO.setMessageContent(GeminiTranslationUtil.codeReplacementId(dataBO.getMessageContent(),variableMap));
            templateDataBOList.add(dataBO);
        }
        retBo.setTemplateDataList(templateDataBOList);
        return retBo;
    }

}
