/*
 * Answers a POST query for the entries of a single dictionary. It validates the request, asks the
 * business dictionary service for the map belonging to the one parent code, and flattens that map
 * into code/title rows. A validation failure is reported in the response through the failure code
 * and the validator's message instead of an exception. A parent code the service does not return
 * yields an empty row list.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.api.GeminiDictionaryQryService;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryDataBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryRspBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiDictionaryQryService")
public class GeminiDictionaryQryServiceImpl implements GeminiDictionaryQryService {

    private static final Logger log = LoggerFactory.getLogger(GeminiDictionaryQryServiceImpl.class);

    /**
     * This is the business service that resolves parent codes into code-to-title maps.
     */
    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    public GeminiDictionaryQryServiceImpl(GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    @Override
    @PostMapping(value = "getDic")
    public GeminiDictionaryQryRspBO getDic(@RequestBody GeminiDictionaryQryReqBO reqBo) {

        log.info("进入查询字典ability服务， 当前方法 getDic(), 入参：{}", JSON.toJSONString(reqBo));

        // The response object is created before the check so that a validation failure can be
        // returned in it directly.
        String valid = ArgValidator.validateArg(reqBo);
        GeminiDictionaryQryRspBO rspBO = new GeminiDictionaryQryRspBO();
        if (!StringUtils.isEmpty(valid)) {
            // This is the failure path; the success path below does not touch respCode or
            // respDesc.
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(valid);
            return rspBO;
        }

        // 调用字典查询服务
        GeminiDictionaryBusiReqBO busiReqBO = new GeminiDictionaryBusiReqBO();
        // The business service takes a list of parent codes, so the single requested pCode is
        // wrapped in a one-element list.
        List<String> reqList = new ArrayList<>();
        reqList.add(reqBo.getPCode());
        busiReqBO.setPCodes(reqList);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(busiReqBO);
        // dicMaps is keyed by parent code. getOrDefault turns a missing code into an empty map, so
        // the caller receives an empty list rather than null.
        Map<String, String> map = dictionaryBusiRspBO.getDicMaps().getOrDefault(reqBo.getPCode(), Collections.emptyMap());
        // For example, a map {"01":"Yes","02":"No"} becomes two rows, (code 01, title Yes) and
        // (code 02, title No).
        List<GeminiDictionaryDataBO> dataBOList = map2List(map);
        rspBO.setRows(dataBOList);

        return rspBO;
    }

    /*
     * 将Map转换为 保存需要返回数据的List
     * */
    private List<GeminiDictionaryDataBO> map2List(Map<String, String> map) {

        // Each map entry becomes one row with the key as code and the value as title. Row order
        // follows the map's iteration order, and an empty map gives an empty list.
        List<GeminiDictionaryDataBO> rspList = new ArrayList<>();
        Set<Map.Entry<String, String>> entries = map.entrySet();

        for (Map.Entry<String, String> entry : entries) {
            GeminiDictionaryDataBO dataBO = new GeminiDictionaryDataBO();
            dataBO.setCode(entry.getKey());
            dataBO.setTitle(entry.getValue());
            rspList.add(dataBO);
        }

        return rspList;
    }
}
