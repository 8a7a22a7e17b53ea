package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessagePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessagePageQryRspBO;

/**
 * 弹窗消息查询服务
 */
public interface GeminiPopupMessageQryService {

    /**
     * 分页查询弹窗消息列表
     */
    GeminiPopupMessagePageQryRspBO getPageList(GeminiPopupMessagePageQryReqBO reqBO);

    /**
     * 查询弹窗消息详情
     */
    GeminiPopupMessageDetailQryRspBO getDetail(GeminiPopupMessageDetailQryReqBO reqBO);
}
