package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiInnerMessageEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageEditStatusRspBO;

/**
 * 站内信编辑服务
 */
public interface GeminiInnerMessageEditService {

    /**
     * 编辑站内信状态
     */
    GeminiInnerMessageEditStatusRspBO editInnerMessageStatus(GeminiInnerMessageEditStatusReqBO reqBO);

    /**
     * 更新站内信（消息内容转入内容表）
     */
    GeminiInnerMessageEditStatusRspBO changeInnerMessage();
}
