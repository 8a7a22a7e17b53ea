/*
 * Business contract for templates with the same shape as the task contract: add, edit details and
 * edit status, each taking a request object and returning a matching response object.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditStatusBusiRspBO;

public interface GeminiDealTemplateBusiService {

    GeminiTemplateAddBusiRspBO addTemplateInfo(GeminiTemplateAddBusiReqBO geminiTemplateAddBusiReqBO);

    GeminiTemplateEditBusiRspBO editTemplateInfo(GeminiTemplateEditBusiReqBO geminiTemplateEditBusiReqBO);

    /**
     * Status changes use a request type of their own, distinct from the general edit request in
     * editTemplateInfo.
     */
    GeminiTemplateEditStatusBusiRspBO editTemplateStatus(GeminiTemplateEditStatusBusiReqBO geminiTemplateEditStatusBusiReqBO);
}
