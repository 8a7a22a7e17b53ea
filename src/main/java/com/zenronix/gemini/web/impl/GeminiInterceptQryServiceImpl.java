/*
 * Reads the enabled intercept configurations through the mapper, copies each row into a data BO,
 * and returns them in a response already marked successful. The same list is then serialized to
 * JSON and written to the cache under a fixed key with an expiry, replacing whatever list was
 * cached before.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiDicValue;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiInterceptConfigMapper;
import com.zenronix.gemini.dao.po.GeminiInterceptConfigPO;
import com.zenronix.gemini.web.api.GeminiInterceptQryService;
import com.zenronix.gemini.web.api.bo.GeminiInterceptDataBO;
import com.zenronix.gemini.web.api.bo.GeminiInterceptQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInterceptQryRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 查询启用的拦截配置并写入缓存
 */
@Service
public class GeminiInterceptQryServiceImpl implements GeminiInterceptQryService {

    private GeminiInterceptConfigMapper geminiInterceptConfigMapper;

    private CacheClient cacheClient;

    public GeminiInterceptQryServiceImpl(GeminiInterceptConfigMapper geminiInterceptConfigMapper, CacheClient cacheClient) {
        this.geminiInterceptConfigMapper = geminiInterceptConfigMapper;
        this.cacheClient = cacheClient;
    }

    /**
     * Loads the enabled intercept configs, returns them and refreshes the cache; the response code
     * is always 0000.
     */
    @Override
    public GeminiInterceptQryRspBO qryIntercept(GeminiInterceptQryReqBO reqBO) {
        GeminiInterceptQryRspBO retBo = new GeminiInterceptQryRspBO();
        List<GeminiInterceptDataBO> interceptList = new ArrayList<>();
        // The list is attached to the response before the loop fills it, so rows added below
        // appear in the returned object, and this same instance is what gets serialized into the
        // cache.
        retBo.setInterceptList(interceptList);
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // Only the status is set on this PO, and it is passed to the mapper as the query
        // condition.
        GeminiInterceptConfigPO configPo = new GeminiInterceptConfigPO();
        // Only rows whose status equals the enable value are selected.
        configPo.setStatus(GeminiDicValue.GEMINI_TYPE_STATUS_ENABLE);
        List<GeminiInterceptConfigPO> configList = geminiInterceptConfigMapper.getList(configPo);
        for (GeminiInterceptConfigPO item : configList) {
            GeminiInterceptDataBO dataBo = new GeminiInterceptDataBO();
            // Spring copies only properties whose names and types match, so PO fields with no
            // counterpart in the data BO are dropped.
            BeanUtils.copyProperties(item, dataBo);
            interceptList.add(dataBo);
        }
        // The cache is written even when no config is enabled, so an earlier list does not stay.
        // Expiry argument is 60 * 60 = 3600.
        cacheClient.set(GeminiConstants.CacheKey.GEMINI_INTERCEPT_CACHE_KEY, JSON.toJSONString(interceptList), 60 * 60);
        return retBo;
    }

}
