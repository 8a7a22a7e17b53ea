package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryRspBO;

/**
 * @description 任务查询服务接口
 **/
public interface GeminiTaskQryService {
    /**
     * @param reqBO
     * @return {@link com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryRspBO}
     * @description 任务详情查询接口
     */
    GeminiTaskDetailsQryRspBO qryTaskDetails(GeminiTaskDetailsQryReqBO reqBO);

    /**
     * @param reqBO
     * @return {@link GeminiTaskPageQryRspBO}
     * @description 任务列表查询接口
     */
    GeminiTaskPageQryRspBO qryTaskPageList(GeminiTaskPageQryReqBO reqBO);
}
