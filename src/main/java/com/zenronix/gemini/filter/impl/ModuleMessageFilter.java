/*
 * Module-level filter that lets every task through. It builds a passing result without reading the
 * task, the cache client or the key prefix it was constructed with.
 */
package com.zenronix.gemini.filter.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.filter.MessageFilter;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统模块过滤器，当前始终放行
 */
public class ModuleMessageFilter implements MessageFilter {
    private static final Logger log = LoggerFactory.getLogger(ModuleMessageFilter.class);

    private final CacheClient cacheClient;

    private String dictionaryKeyPrefix;

    public ModuleMessageFilter(CacheClient cacheClient, String dictionaryKeyPrefix) {
        this.cacheClient = cacheClient;
        this.dictionaryKeyPrefix = dictionaryKeyPrefix;
    }

    /**
     * Returns a new passing result with no description on every call.
     */
    @Override
    public GeminiFilterRspBO doFilter(TaskBO taskBo){

        GeminiFilterRspBO retBo = new GeminiFilterRspBO();
        retBo.setPass(true);
        return retBo;
    }

}
