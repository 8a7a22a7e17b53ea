/*
 * Lets a task through only when its module code is one of the enabled modules stored in the cache
 * as a JSON object. The configured string is used as the whole cache key. When that entry is
 * missing or empty, every task is rejected.
 */
package com.zenronix.gemini.utils.filter.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.utils.filter.MessageFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class ModuleMessageFilter implements MessageFilter {
    private static final Logger log = LoggerFactory.getLogger(ModuleMessageFilter.class);

    private final CacheClient cacheClient;
    private String dictionaryKeyPrefix;

    public ModuleMessageFilter(CacheClient cacheClient, String dictionaryKeyPrefix) {
        this.cacheClient = cacheClient;
        this.dictionaryKeyPrefix = dictionaryKeyPrefix;
    }

    @Override
    public Boolean doFilter(TaskBO taskBo) {
        String moduleCode = taskBo.getModuleCode();
        // The cached value is cast to String, so a value of any other type makes this cast throw
        // instead of rejecting the task.
        String moduleStr =(String) cacheClient.get(dictionaryKeyPrefix);
        if (StringUtils.isEmpty(moduleStr)) {
            log.info("未获取到平台模块启用信息");
            // With no module configuration there is nothing to match against, so the filter blocks
            // the task.
            return false;
        }
        // The stored value is a JSON object keyed by module code; moduleCode must be one of its keys.
        if (JSON.parseObject(moduleStr).containsKey(moduleCode)) {
            log.debug("平台模块【{}】为启用状态，过滤成功", moduleCode);
            return true;
        }
        log.debug("平台模块【{}】为停用状态，过滤失败", moduleCode);
        return false;
    }
}
