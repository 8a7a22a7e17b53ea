/*
 * Reads a JSON object of module codes to module names from the cache under a configurable key and
 * returns it as a list of module code/name rows. Every failure inside the lookup is caught and
 * rethrown as GeminiBusinessException with the cache-read-failed message. This includes the
 * explicit empty-cache exception.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.api.GeminiModuleQryService;
import com.zenronix.gemini.web.api.bo.GeminiModuleDataBO;
import com.zenronix.gemini.web.api.bo.GeminiModuleQryRspBO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiModuleQryService")
public class GeminiModuleQryServiceImpl implements GeminiModuleQryService {
    private final static Logger log = LoggerFactory.getLogger(GeminiModuleQryServiceImpl.class);

    /**
     * The cache client is injected through the constructor and is the only source of module data
     * here.
     */
    private final CacheClient cacheClient;

    /**
     * The cache key comes from the property platform.enable.cache.key and falls back to
     * PES_DIC_platform_enable_setting when the property is absent.
     */
    @Value("${platform.enable.cache.key:PES_DIC_platform_enable_setting}")
    private String dictionaryKeyPrefix;

    public GeminiModuleQryServiceImpl(CacheClient cacheClient) {
        this.cacheClient = cacheClient;
    }

    @Override
    @PostMapping(value = "qryModuleByCache")
    public GeminiModuleQryRspBO qryModuleByCache() {
        GeminiModuleQryRspBO rspBO = new GeminiModuleQryRspBO();
        List<GeminiModuleDataBO> moduleDataBOList = new ArrayList<>();
        try {
            //从缓存中查询到的数据
            String moduleStr = (String) cacheClient.get(dictionaryKeyPrefix);
            log.info("从缓存中获取的数据：{}", moduleStr);

            // The parse runs before the emptiness check. Each entry later becomes a row, so
            // {"A":"Alpha"} yields moduleCode A with moduleName Alpha.
            Map<String, String> moduleMap = JSON.parseObject(moduleStr, HashedMap.class);
            if (!StringUtils.isEmpty(moduleStr)) {
                for (Map.Entry<String, String> entry : moduleMap.entrySet()) {
                    GeminiModuleDataBO moduleDataBO = new GeminiModuleDataBO();
                    moduleDataBO.setModuleCode(entry.getKey());
                    moduleDataBO.setModuleName(entry.getValue());
                    moduleDataBOList.add(moduleDataBO);
                }
                rspBO.setModuleDataBOList(moduleDataBOList);
                return rspBO;
            } else {
                // This is thrown inside the try, so the catch below replaces it and the caller
                // sees the cache-read-failed message instead.
                throw new GeminiBusinessException("5002", "缓存内容为空！");
            }
        } catch (Exception e) {
            // The cause is logged at info level before being replaced by the generic business
            // exception.
            log.info("错误原因：{}", e);
            throw new GeminiBusinessException("5002", "获取缓存失败！");
        }

    }
}
