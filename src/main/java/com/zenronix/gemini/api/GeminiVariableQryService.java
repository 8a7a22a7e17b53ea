package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryRspBO;

/**
 * 事件变量查询：分页列表与详情
 */
public interface GeminiVariableQryService {
    /**
     * 查询事件变量分页列表
     */
    GeminiVariablePageQryRspBO getPage(GeminiVariablePageQryReqBO reqBO);

    /**
     * 查询事件变量详情
     */
    GeminiVariableDetailQryRspBO getDetail(GeminiVariableDetailQryReqBO reqBO);
}
