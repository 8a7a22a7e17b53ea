/*
 * Declares a template-add call that takes the request type from the api.bo package.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.api.bo.GeminiTemplateAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateAddRspBO;

/**
 * @Description 模板新增接口
 */
public interface GeminiTemplateAddService {
    GeminiTemplateAddRspBO addTemplate(GeminiTemplateAddReqBO reqBO);
}
