/*
 * Declares the two read calls for event variables, a paged list query and a single-variable detail
 * query, each with its own request and response types. Adding, editing and deleting variables are
 * declared in separate service interfaces.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryRspBO;

public interface GeminiVariableQryService {
    /**
     * @description 查询事件变量分页列表
     * @param reqBO
     * @return {@link com.zenronix.gemini.web.api.bo.GeminiVariablePageQryRspBO}
     */
    GeminiVariablePageQryRspBO getPage(GeminiVariablePageQryReqBO reqBO);

    /**
     * @description 查询事件变量详情
     * @param reqBO
     * @return {@link com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryRspBO}
     */
    GeminiVariableDetailQryRspBO getDetail(GeminiVariableDetailQryReqBO reqBO);
}
