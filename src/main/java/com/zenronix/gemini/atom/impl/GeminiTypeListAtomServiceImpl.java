/*
 * Returns one page of type records. getPage turns the request's paging fields into a Page with
 * defaults, the request is copied into a GeminiTypePO as the filter, and the mapper runs the query
 * with both. When rows come back, getDicMap fetches the TYPE_STATUS dictionary once, and getList
 * copies each record into a GeminiTypeDataBO whose status is replaced by its dictionary label.
 * Paging counts are read from the same Page after the query.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.GeminiTypeListAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomRspBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.dao.GeminiTypeMapper;
import com.zenronix.gemini.dao.po.GeminiTypePO;
import com.zenronix.gemini.web.api.bo.GeminiTypeDataBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 通知类型分页查询atom服务ServiceImpl
 */
@Service("geminiTypeListAtomService")
public class GeminiTypeListAtomServiceImpl implements GeminiTypeListAtomService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTypeListAtomServiceImpl.class);

    private GeminiTypeMapper geminiTypeMapper;

    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    /**
     * Sort clause used whenever the request leaves orderBy null or empty: higher status first,
     * then newest creation time.
     */
    private static final String DEFAULT_ORDER_BY = "status desc, create_time desc";

    // 构造器注入
    public GeminiTypeListAtomServiceImpl(GeminiTypeMapper geminiTypeMapper,
                                         GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiTypeMapper = geminiTypeMapper;
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    @Override
    public GeminiTypeListAtomRspBO getList(GeminiTypeListAtomReqBO reqBO) {
        log.info("进入 通知类型分页查询atom服务实现类 当前方法: getList(), 入参：{}", JSON.toJSONString(reqBO));
        GeminiTypeListAtomRspBO rspBo = new GeminiTypeListAtomRspBO();
        GeminiRspPageBaseBO<GeminiTypeDataBO> data = new GeminiRspPageBaseBO();
        List<GeminiTypeDataBO> rows = new ArrayList<>();
        rspBo.setData(data);
        data.setRows(rows);
        // 分页对象
        Page<GeminiTypePO> page = getPage(reqBO);
        // 查询条件对象
        GeminiTypePO queryPo = new GeminiTypePO();
        // Copies every property whose name and type match on both beans, so filter fields and a
        // non-empty orderBy come straight from the request.
        BeanUtils.copyProperties(reqBO, queryPo);
        if (StringUtils.isEmpty(reqBO.getOrderBy())) {
            queryPo.setOrderBy(DEFAULT_ORDER_BY);
        }
        List<GeminiTypePO> listPage = geminiTypeMapper.getListPage(queryPo, page);
        // A null or empty result skips the dictionary call entirely; the response still carries an
        // empty rows list and the page counts.
        if (!CollectionUtils.isEmpty(listPage)) {
            // 调用字典服务，获取状态字典翻译
            Map<String, Map<String, String>> dicMap = this.getDicMap();
            for (GeminiTypePO typePo : listPage) {
                GeminiTypeDataBO typeDataBO = new GeminiTypeDataBO();
                BeanUtils.copyProperties(typePo, typeDataBO);
                // 状态翻译
                typeDataBO.setStatus(dicMap.get(GeminiConstants.DictionaryPCode.TYPE_STATUS).get(typePo.getStatus().toString()));
                rows.add(typeDataBO);
            }
        }
        data.setPageNo(page.getPageNo());
        // total holds the number of pages, while recordsTotal holds the number of records.
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());
        return rspBo;
    }

    private Page<GeminiTypePO> getPage(GeminiTypeListAtomReqBO reqBO) {
        Page<GeminiTypePO> page;
        // Both paths apply the same defaults. A page number above 1 builds the Page directly, with
        // size 10 if the requested size is below 1, so pageNo 3 and pageSize 0 give page 3 of size
        // 10. Otherwise matching request fields are copied onto an empty Page and then clamped, so
        // pageNo 0 and pageSize 20 become page 1 of size 20.
        if (1 < reqBO.getPageNo()) {
            page = new Page<GeminiTypePO>(reqBO.getPageNo(), 1 > reqBO.getPageSize() ? 10 : reqBO.getPageSize());
        } else {
            page = new Page<GeminiTypePO>();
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
        // 类型列表字典
        List<String> pCodes = new ArrayList<>();
        // 类型状态
        pCodes.add(GeminiConstants.DictionaryPCode.TYPE_STATUS);
        // Only the type status code is requested, and getList reads that one key from the returned
        // map without checking for it.
        GeminiDictionaryBusiReqBO dictionaryBusiReqBO = new GeminiDictionaryBusiReqBO();
        dictionaryBusiReqBO.setPCodes(pCodes);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(dictionaryBusiReqBO);
        return dictionaryBusiRspBO.getDicMaps();
    }

}
