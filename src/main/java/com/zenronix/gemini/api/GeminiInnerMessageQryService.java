package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDetailsReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDetailsRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageNumQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageNumQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessagePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessagePageQryRspBO;

/**
 * 站内信查询服务
 */
public interface GeminiInnerMessageQryService {

    /**
     * 分页查询站内信列表
     */
    GeminiInnerMessagePageQryRspBO qryInnerMessagePageList(GeminiInnerMessagePageQryReqBO reqBO);

    /**
     * 站内信详情（查询后置为已读）
     */
    GeminiInnerMessageDetailsRspBO qryInnerMessageDetails(GeminiInnerMessageDetailsReqBO reqBO);

    /**
     * 站内信数量
     */
    GeminiInnerMessageNumQryRspBO qryInnerMessageCount(GeminiInnerMessageNumQryReqBO reqBO);
}
