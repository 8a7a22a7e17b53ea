/*
 * Declares two template queries, one for a list and one for a paged list, each with its own
 * request and response types.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTemplateListQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateListQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryRspBO;

/**
 * @Description 模板查询服务接口
 */
public interface GeminiTemplateListQryService {
    GeminiTemplateListQryRspBO qryTemplateList(GeminiTemplateListQryReqBO reqBO);

    GeminiTemplatePageQryRspBO qryTemplatePageList(GeminiTemplatePageQryReqBO reqBO);


}
