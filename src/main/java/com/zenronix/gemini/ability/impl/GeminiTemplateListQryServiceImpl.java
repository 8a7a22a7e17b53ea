/*
 * Serves two POST endpoints that read templates through the template atom service: a plain list
 * and a paged list. Both copy the web request into an atom request by matching property names. The
 * paged path also builds a Page from the request's page number and size and hands that same Page
 * object to the atom service. It then reads the page number and totals back from it and labels
 * each row's status from a dictionary that is fetched once per call.
 */
package com.zenronix.gemini.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.api.GeminiTemplateListQryService;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateListQryReqBO;
import com.zenronix.gemini.api.bo.GeminiTemplateListQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryRspBO;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplatePageQryAtomRspBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateListQryService")
public class GeminiTemplateListQryServiceImpl implements GeminiTemplateListQryService {

    private GeminiTemplateAtomService geminiTemplateAtomService;
    private GeminiDictionaryBusiService geminiDictionaryBusiService;
    public GeminiTemplateListQryServiceImpl(GeminiTemplateAtomService geminiTemplateAtomService, GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }
    @Override
    @PostMapping("qryTemplateList")
    public GeminiTemplateListQryRspBO qryTemplateList(@RequestBody GeminiTemplateListQryReqBO reqBO) {
        GeminiTemplateListQryRspBO rspBO = new GeminiTemplateListQryRspBO();
        GeminiTemplateAtomReqBO atomReqBO = new GeminiTemplateAtomReqBO();
        // Spring BeanUtils copies only properties whose names and compatible types exist on both
        // beans, so request fields with no counterpart in the atom request are dropped.
        BeanUtils.copyProperties(reqBO,atomReqBO);

        GeminiTemplateListQryAtomRspBO atomRspBO = geminiTemplateAtomService.qryTemplateList(atomReqBO);
        // Only the template list is carried over into the response; nothing else from the atom
        // response reaches the caller.
        rspBO.setTemplateDataList(atomRspBO.getTemplateDataList());
        return rspBO;
    }

    @Override
    @PostMapping("qryTemplatePageList")
    public GeminiTemplatePageQryRspBO qryTemplatePageList(@RequestBody GeminiTemplatePageQryReqBO reqBO) {
        GeminiTemplatePageQryRspBO rspBO = new GeminiTemplatePageQryRspBO();
        GeminiRspPageBaseBO<GeminiTemplateDataBO> data = new GeminiRspPageBaseBO<>();
        List<GeminiTemplateDataBO> rows = new ArrayList<>();
        // The empty list gives data a rows value before the atom call, and the atom result
        // replaces it further down.
        data.setRows(rows);
        rspBO.setData(data);
        Page<GeminiTemplatePO> page = getPage(reqBO);
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        BeanUtils.copyProperties(reqBO, templateAtomReqBO);
        GeminiTemplatePageQryAtomRspBO templateAtomRspBO = geminiTemplateAtomService.qryTemplatePageList(templateAtomReqBO, page);
        // The dictionary is fetched once per request rather than once per row. It is keyed first
        // by parent code and then by the code string.
        Map<String, Map<String, String>> dicMap = getDicMap();

        for (GeminiTemplateDataBO templateDataBO : templateAtomRspBO.getTemplateDataBoList()){
            // The status is turned into a string to use as the inner key, so a status of 1 looks
            // up "1" inside the TEMPLATE_STATUS map. Each row must carry a status, and the
            // dictionary must contain that parent code.
            templateDataBO.setStatusStr(dicMap.get(GeminiConstants.DictionaryPCode.TEMPLATE_STATUS).get(templateDataBO.getStatus().toString()));
        }

        data.setRows(templateAtomRspBO.getTemplateDataBoList());
        data.setPageNo(page.getPageNo());
        // total receives the page count and recordsTotal receives the record count, so a caller
        // reading total gets pages, not rows.
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());
        return rspBO;
    }

    /**
     * Asks the dictionary busi service for the single parent code TEMPLATE_STATUS, which is the
     * only one the paged endpoint reads.
     */
    private Map<String, Map<String, String>> getDicMap() {
        List<String> pCodes = new ArrayList<>();
        pCodes.add(GeminiConstants.DictionaryPCode.TEMPLATE_STATUS);
        GeminiDictionaryBusiReqBO dictionaryBusiReqBO = new GeminiDictionaryBusiReqBO();
        dictionaryBusiReqBO.setPCodes(pCodes);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(dictionaryBusiReqBO);
        return dictionaryBusiRspBO.getDicMaps();
    }

    /**
     * A page number above 1 is taken as given, with a size below 1 defaulted to 10. Otherwise the
     * request's properties are copied and blanks are defaulted: page 0 with size 0 becomes page 1
     * with size 10.
     */
    private Page<GeminiTemplatePO> getPage(GeminiTemplatePageQryReqBO reqBO) {
        Page<GeminiTemplatePO> page;
        // Example: pageNo 3 with pageSize 0 takes this branch and gives page 3 of size 10, while
        // pageNo 3 with pageSize 20 gives page 3 of size 20.
        if (1 < reqBO.getPageNo()) {
            page = new Page<>(reqBO.getPageNo(), 1 > reqBO.getPageSize() ? 10 : reqBO.getPageSize());
        } else {
            page = new Page<>();
            // The number and size arrive only where Page has properties of matching name and type.
            // For example, pageNo 1 with pageSize 25 passes both checks below unchanged.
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
}
