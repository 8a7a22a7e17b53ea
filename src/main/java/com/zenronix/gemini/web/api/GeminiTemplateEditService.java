package com.zenronix.gemini.web.api;

import com.zenronix.gemini.api.bo.GeminiTemplateEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusRspBO;

/**
 * @Description 模板编辑服务接口
 */
public interface GeminiTemplateEditService {

    /**
     * @param reqBO
     * @return {@link com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusRspBO}
     * @description 模板状态修改
     */
    GeminiTemplateEditStatusRspBO editTemplateStatus(GeminiTemplateEditStatusReqBO reqBO);

    /**
     * @param reqBO
     * @return {@link GeminiTemplateEditRspBO}
     * @description 模板基础信息编辑(修改)
     */
    GeminiTemplateEditRspBO editTemplateInfo(GeminiTemplateEditReqBO reqBO);
}
