package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiDataClearReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDataClearRspBO;

/**
 * 数据清理服务
 */
public interface GeminiDataClearService {

    /**
     * 清理数据
     */
    GeminiDataClearRspBO dealData(GeminiDataClearReqBO reqBo);
}
