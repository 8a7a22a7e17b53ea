/*
 * Declares one call that queries a template's details from a request and returns a response
 * object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryRspBO;

/**
 * @Description 查询模板详情接口
 */
public interface GeminiTemplateDetailsQryService {
    GeminiTemplateDetailsQryRspBO qryTemplateDetails(GeminiTemplateDetailsQryReqBO reqBO);
}
