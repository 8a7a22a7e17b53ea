/*
 * Queries variable records in two ways, and both translate status through the VARIABLE_STATUS
 * dictionary fetched by getDicMap. getPageList builds a Page with defaults in getPage, copies the
 * request into a GeminiVariablePO as the filter with a default sort, runs the paged query and maps
 * each record to a VariableBO. getDetail looks up one record by variableId alone and copies it
 * into the detail response. The dictionary is requested only when there is at least one record to
 * translate.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.GeminiVariableQryAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.VariableBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.dao.GeminiVariableMapper;
import com.zenronix.gemini.dao.po.GeminiVariablePO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 变量查询分页atom服务ServiceImpl
 */
@Service("geminiVariableQryAtomService")
public class GeminiVariableQryAtomServiceImpl implements GeminiVariableQryAtomService {

    private static final Logger log = LoggerFactory.getLogger(GeminiVariableQryAtomServiceImpl.class);

    private GeminiVariableMapper geminiVariableMapper;

    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    /**
     * Applied when the request's orderBy is null or empty: status descending, then creation time
     * descending.
     */
    private static final String DEFAULT_ORDER_BY = "status desc, create_time desc";

    // 构造器注入
    public GeminiVariableQryAtomServiceImpl(GeminiVariableMapper geminiVariableMapper,
                                            GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiVariableMapper = geminiVariableMapper;
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    @Override
    public GeminiVariablePageQryAtomRspBO getPageList(GeminiVariablePageQryAtomReqBO reqBO) {
        log.info("进入变量查询atom服务实现类， 当前方法：getPage（）, 入参：{}", JSON.toJSONString(reqBO));
        GeminiVariablePageQryAtomRspBO rspBO = new GeminiVariablePageQryAtomRspBO();
        GeminiRspPageBaseBO<VariableBO> data = new GeminiRspPageBaseBO();
        rspBO.setData(data);
        List<VariableBO> rows = new ArrayList<>();
        data.setRows(rows);
        // 分页对象
        Page<GeminiVariablePO> page = getPage(reqBO);
        // 查询条件
        GeminiVariablePO queryPo = new GeminiVariablePO();
        // Copies matching properties, so a non-empty orderBy and any filter fields from the
        // request reach the mapper unchanged.
        BeanUtils.copyProperties(reqBO, queryPo);
        if (StringUtils.isEmpty(reqBO.getOrderBy())) {
            queryPo.setOrderBy(DEFAULT_ORDER_BY);
        }
        List<GeminiVariablePO> listPage = geminiVariableMapper.getListPage(queryPo, page);
        // Spring's CollectionUtils treats null and empty alike, and in both cases rows stays empty
        // while the page counts are still set.
        if (!CollectionUtils.isEmpty(listPage)) {
            // 调用字典服务，获取状态字典翻译
            Map<String, Map<String, String>> dicMap = this.getDicMap();
            for (GeminiVariablePO variablePo : listPage) {
                VariableBO variableBO = new VariableBO();
                BeanUtils.copyProperties(variablePo, variableBO);
                // 状态翻译
                variableBO.setStatus(dicMap.get(GeminiConstants.DictionaryPCode.VARIABLE_STATUS).get(variablePo.getStatus().toString()));
                rows.add(variableBO);
            }
        }
        data.setPageNo(page.getPageNo());
        // total is the number of pages and recordsTotal the number of records, both read from the
        // Page after the mapper has run with it.
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());
        return rspBO;
    }

    @Override
    public GeminiVariableDetailQryAtomRspBO getDetail(GeminiVariableDetailQryAtomReqBO reqBO) {
        log.info("进入变量查询atom服务实现类， 当前方法：getDetail(), 入参：{}", JSON.toJSONString(reqBO));
        GeminiVariableDetailQryAtomRspBO atomRspBO = new GeminiVariableDetailQryAtomRspBO();
        // 变量id查询条件
        GeminiVariablePO variablePo = new GeminiVariablePO();
        // Only variableId is set, so other request fields do not narrow this lookup.
        variablePo.setVariableId(reqBO.getVariableId());
        // 查询变量信息
        GeminiVariablePO variable = geminiVariableMapper.getModelBy(variablePo);
        // When no record is found there is no dictionary call, and the response comes back empty
        // with no fields copied.
        if (variable == null) {
            return atomRspBO;
        }
        // 调用字典服务，获取状态字典翻译
        Map<String, Map<String, String>> dicMap = this.getDicMap();
        // 数据返回封装
        BeanUtils.copyProperties(variable, atomRspBO);
        // Runs after copyProperties so that the dictionary label overwrites the raw status copied
        // from the record.
        atomRspBO.setStatus(dicMap.get(GeminiConstants.DictionaryPCode.VARIABLE_STATUS).get(variable.getStatus().toString()));
        return atomRspBO;
    }

    private Page<GeminiVariablePO> getPage(GeminiVariablePageQryAtomReqBO reqBO) {
        Page<GeminiVariablePO> page;
        // A page number above 1 builds the Page directly, with size 10 when the requested size is
        // below 1, so pageNo 2 and pageSize -1 give page 2 of size 10. Otherwise request fields
        // are copied onto an empty Page and both values are clamped, so pageNo 0 and pageSize 0
        // become page 1 of size 10.
        if (1 < reqBO.getPageNo()) {
            page = new Page<GeminiVariablePO>(reqBO.getPageNo(), 1 > reqBO.getPageSize() ? 10 : reqBO.getPageSize());
        } else {
            page = new Page<GeminiVariablePO>();
            BeanUtils.copyProperties(reqBO, page);

            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }

    // 调用字典服务，获取状态字典翻译
    private Map<String, Map<String, String>> getDicMap() {
        // 变量状态字典
        List<String> pCodes = new ArrayList<>();
        // A single code is requested, and both callers read that key from the result without
        // checking for it.
        pCodes.add(GeminiConstants.DictionaryPCode.VARIABLE_STATUS);
        GeminiDictionaryBusiReqBO dictionaryBusiReqBO = new GeminiDictionaryBusiReqBO();
        dictionaryBusiReqBO.setPCodes(pCodes);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(dictionaryBusiReqBO);
        return dictionaryBusiRspBO.getDicMaps();
    }
}
