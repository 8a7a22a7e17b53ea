/*
 * Serves front-desk template queries as a flat list and as a paged list. Each path copies the web
 * request into an atom request, forces the create-way filter to the front-desk management value,
 * and delegates to the template atom service. The paged path first builds a normalized Page from
 * the request and passes that same Page to the atom call. It then reads the page number, page
 * count and record count back from the Page. Each returned row gets a readable status label from
 * the template-status dictionary, which the dictionary business service supplies once per call.
 */
package com.zenronix.gemini.web.impl;

import com.ohaotian.plugin.db.Page;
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
import com.zenronix.gemini.web.api.GeminiTemplateListQryService;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateListQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateListQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryRspBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 功能：查询模板列表
 */
@Service
public class GeminiTemplateListQryServiceImpl implements GeminiTemplateListQryService {


    //原子服务
    private GeminiTemplateAtomService geminiTemplateAtomService;
    //公用部分服务
    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    /**
     * Both collaborators arrive by constructor injection and are the only state the class keeps
     * between calls.
     */
    public GeminiTemplateListQryServiceImpl(
            GeminiTemplateAtomService geminiTemplateAtomService,
            GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    @Override
    public GeminiTemplateListQryRspBO qryTemplateList(GeminiTemplateListQryReqBO geminiTemplateListQryReqBO) {

        GeminiTemplateListQryRspBO geminiTemplateListQryRspBO = new GeminiTemplateListQryRspBO();
        //配置请求参数
        GeminiTemplateAtomReqBO geminiTemplateAtomReqBO =new GeminiTemplateAtomReqBO();
        // Only properties with matching names and assignable types are copied from the web
        // request; the create way is set after the copy so the request can never override it.
        BeanUtils.copyProperties(geminiTemplateListQryReqBO,geminiTemplateAtomReqBO);
        geminiTemplateAtomReqBO.setCreateWay(GeminiConstants.JudgmentWayConstants.FRONT_DESK_MANAGEMENT_CREATE_WAY);//创建来源-前端创建
        //调用原子服务查询
        GeminiTemplateListQryAtomRspBO geminiTemplateListQryAtomRspBO = geminiTemplateAtomService.qryTemplateList(geminiTemplateAtomReqBO);
        // Only the template list is carried over from the atom response; nothing else from it
        // reaches the caller.
        geminiTemplateListQryRspBO.setTemplateDataList(geminiTemplateListQryAtomRspBO.getTemplateDataList());

        return geminiTemplateListQryRspBO;
    }

    @Override
    public GeminiTemplatePageQryRspBO qryTemplatePageList(GeminiTemplatePageQryReqBO geminiTemplatePageQryReqBO) {
        GeminiTemplatePageQryRspBO geminiTemplatePageQryRspBO = new GeminiTemplatePageQryRspBO();
        // The response is wired to a data object with an empty row list before any query runs, so
        // data is present on the response from the start; the rows are replaced with the atom
        // result further down.
        GeminiRspPageBaseBO<GeminiTemplateDataBO> data = new GeminiRspPageBaseBO<>();
        List<GeminiTemplateDataBO> geminiTemplateDataBOList = new ArrayList<>();
        data.setRows(geminiTemplateDataBOList);
        geminiTemplatePageQryRspBO.setData(data);

        //获取分页对象
        Page<GeminiTemplatePO> page = getPage(geminiTemplatePageQryReqBO);

        //配置请求参数
        GeminiTemplateAtomReqBO geminiTemplateAtomReqBO =new GeminiTemplateAtomReqBO();
        BeanUtils.copyProperties(geminiTemplatePageQryReqBO,geminiTemplateAtomReqBO);
        // As in the list query, the create way is forced after the copy so the request cannot
        // change it.
        geminiTemplateAtomReqBO.setCreateWay(GeminiConstants.JudgmentWayConstants.FRONT_DESK_MANAGEMENT_CREATE_WAY);//创建来源-前端创建
        //查询
        GeminiTemplatePageQryAtomRspBO geminiTemplatePageQryAtomRspBO=geminiTemplateAtomService.qryTemplatePageList(geminiTemplateAtomReqBO,page);


       //数据字典调取初始化(模板状态)
       Map<String, Map<String, String>>  dicMap = getDicMap();
       // The dictionary map is loaded once before the loop and reused for every row. Each row's
       // status is turned into a string and used as the key inside the template-status entry; for
       // example, a status of 1 looks up the label under "1".
       for (GeminiTemplateDataBO geminiTemplateDataBO:geminiTemplatePageQryAtomRspBO.getTemplateDataBoList()){
           geminiTemplateDataBO.setStatusStr(dicMap.get(GeminiConstants.DictionaryPCode.TEMPLATE_STATUS).get(geminiTemplateDataBO.getStatus().toString()));
       }

        data.setRows(geminiTemplatePageQryAtomRspBO.getTemplateDataBoList());
        // The same Page object was handed to the atom call, so these reads return whatever page
        // number and totals it holds after that call. The total field carries the page count and
        // recordsTotal carries the record count.
        data.setPageNo(page.getPageNo());
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());

        return geminiTemplatePageQryRspBO;
    }

    /**
     *  新数据字典
     */
    private Map<String, Map<String, String>> getDicMap(){
        // Asks for the template-status parent code only. The returned map is keyed first by parent
        // code and then by item code to label, which is how the paged query reads it.
        List<String> pCodes = new ArrayList<>();
        pCodes.add(GeminiConstants.DictionaryPCode.TEMPLATE_STATUS);

        GeminiDictionaryBusiReqBO dictionaryBusiReqBO = new GeminiDictionaryBusiReqBO();
        dictionaryBusiReqBO.setPCodes(pCodes);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(dictionaryBusiReqBO);
        return dictionaryBusiRspBO.getDicMaps();
    }

    /**
     * Builds a Page whose pageNo is at least 1 and whose pageSize is at least 1, with the size
     * defaulting to 10. Example: pageNo 3 and pageSize 0 give page 3 of size 10. Example: pageNo 0
     * and pageSize 20 take the copy branch and become page 1 of size 20.
     */
    private Page<GeminiTemplatePO> getPage(GeminiTemplatePageQryReqBO geminiTemplatePageQryReqBO){
        //获取分页对象
        Page<GeminiTemplatePO> page ;
        //分页处理
        if(1<geminiTemplatePageQryReqBO.getPageNo()){
            // Pages after the first use the request's pageNo as given; a pageSize below 1 becomes 10.
            page = new Page<>(geminiTemplatePageQryReqBO.getPageNo(),1 > geminiTemplatePageQryReqBO.getPageSize() ? 10 : geminiTemplatePageQryReqBO.getPageSize());
        }else {
            page = new Page<>();
            // For a first or lower page, matching properties such as pageNo and pageSize are
            // copied from the request onto an empty Page and then clamped below.
            BeanUtils.copyProperties(geminiTemplatePageQryReqBO,page);
            if(1>page.getPageNo()){
                page.setPageNo(1);
            }
            if(1>page.getPageSize() ){
                page.setPageSize(10);
            }
        }
        return page;
    }
}
