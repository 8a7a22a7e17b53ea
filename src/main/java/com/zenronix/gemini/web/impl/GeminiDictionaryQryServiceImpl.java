/*
 * Spring service that returns the entries of one dictionary as a list of code/title rows. getDic
 * validates the request, asks GeminiDictionaryBusiService for the map of that single pCode, and
 * flattens the inner map with map2List. Unlike the add-type service, a validation failure here is
 * reported in the response with the failure code and description instead of being thrown.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.web.api.GeminiDictionaryQryService;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryDataBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 查询字典
 */
@Service
public class GeminiDictionaryQryServiceImpl implements GeminiDictionaryQryService {

    private static final Logger log = LoggerFactory.getLogger(GeminiDictionaryQryServiceImpl.class);

    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    public GeminiDictionaryQryServiceImpl(GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    /**
     * Looks up one dictionary by pCode and returns its entries as code/title rows.
     */
    @Override
    public GeminiDictionaryQryRspBO getDic(GeminiDictionaryQryReqBO reqBO) {
        log.info("进入查询字典ability服务， 当前方法 getDic(), 入参：{}", JSON.toJSONString(reqBO));
        String validateArg = ArgValidator.validateArg(reqBO);
        // The response is created before the check so that a validation failure can be returned in
        // it; on the success path no result code is set in this method.
        GeminiDictionaryQryRspBO rspBO = new GeminiDictionaryQryRspBO();
        //校验入参
        if (!StringUtils.isEmpty(validateArg)) {
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(validateArg);
            return rspBO;
        }
        GeminiDictionaryBusiReqBO busiReqBO = new GeminiDictionaryBusiReqBO();
        List<String> reqList = new ArrayList<>();
        // Only this single pCode is sent, and the same key picks its map out of the result below.
        reqList.add(reqBO.getPCode());
        busiReqBO.setPCodes(reqList);
        //到busi中查询字典
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(busiReqBO);
        //取出pCode对应的字典map
        Map<String, String> map =dictionaryBusiRspBO.getDicMaps().getOrDefault(reqBO.getPCode(), Collections.emptyMap());
        // Rows follow the iteration order of the map the busi layer returned.
        List<GeminiDictionaryDataBO> dataBOList = map2List(map);
        rspBO.setRows(dataBOList);
        return rspBO;
    }

    /**
     * 将查询到的map装入DictionaryDataBO
     * @param map
     * @return
     */
    private List<GeminiDictionaryDataBO>  map2List(Map<String, String> map) {
        List<GeminiDictionaryDataBO> rspList = new ArrayList<>();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String,String> entry : entries) {
            GeminiDictionaryDataBO dataBO = new GeminiDictionaryDataBO();
            dataBO.setCode(entry.getKey());
            dataBO.setTitle(entry.getValue());
            rspList.add(dataBO);
        }
        return rspList;
    }

}
