package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTaskEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusRspBO;

/**
 * @description 任务编辑服务接口
 **/
public interface GeminiTaskEditService {
    /**
     * @param reqBO
     * @return {@link com.zenronix.gemini.web.api.bo.GeminiTaskEditRspBO}
     * @description 任务基础信息编辑(修改)
     */
    GeminiTaskEditRspBO editTaskInfo(GeminiTaskEditReqBO reqBO);

    /**
     * @param reqBO
     * @return {@link com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusRspBO}
     * @description 任务状态修改
     */
    GeminiTaskEditStatusRspBO editTaskStatus(GeminiTaskEditStatusReqBO reqBO);
}
