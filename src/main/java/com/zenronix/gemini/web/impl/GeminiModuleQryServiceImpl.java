/*
 * Spring service that lists application modules from the APP_MODULE dictionary held by
 * GeminiDictionaryBusiService. qryModuleByCache takes no input, asks for that one dictionary, and
 * turns each code/name entry into a GeminiModuleDataBO. A busi code other than success yields a
 * failure response, while any exception thrown inside the lookup is logged and replaced by a
 * GeminiBusinessException with code 5002.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiModuleQryService;
import com.zenronix.gemini.web.api.bo.GeminiModuleDataBO;
import com.zenronix.gemini.web.api.bo.GeminiModuleQryRspBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 从字典缓存中查询模块列表
 */
@Service
public class GeminiModuleQryServiceImpl implements GeminiModuleQryService {

    private static final Logger log = LoggerFactory.getLogger(GeminiModuleQryServiceImpl.class);

    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    public GeminiModuleQryServiceImpl(GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    /**
     * Reads the APP_MODULE dictionary and turns each entry into a module code and name.
     */
    @Override
    public GeminiModuleQryRspBO qryModuleByCache() {
        GeminiModuleQryRspBO rspBO = new GeminiModuleQryRspBO();
        List<GeminiModuleDataBO> moduleDataBOList = new ArrayList<>();
        //到缓存中查询模块信息
        try {
            GeminiDictionaryBusiReqBO dicReqBo = new GeminiDictionaryBusiReqBO();
            // The same literal key reads the map back below, so the two strings must match.
            dicReqBo.setPCodes(Arrays.asList("APP_MODULE"));
            GeminiDictionaryBusiRspBO dicRspBo = geminiDictionaryBusiService.getDicMap(dicReqBo);
            // A busi result other than 0000 returns 8888 without throwing.
            if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(dicRspBo.getRespCode())) {
                rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
                rspBO.setRespDesc("未获取到模块信息");
                return rspBO;
            }
            //取到key为模块的从缓存中取到的map
            Map<String, String> moduleMap = dicRspBo.getDicMaps().get("APP_MODULE");
            for (Map.Entry<String, String> entry : moduleMap.entrySet()) {
                GeminiModuleDataBO moduleDataBO = new GeminiModuleDataBO();
                moduleDataBO.setModuleCode(entry.getKey());
                moduleDataBO.setModuleName(entry.getValue());
                moduleDataBOList.add(moduleDataBO);
            }
            rspBO.setModuleDataBOList(moduleDataBOList);
            return rspBO;
        } catch (Exception e) {
            log.info("错误原因：{}",e);
            throw new GeminiBusinessException("5002","获取缓存失败！");
        }
    }
}
