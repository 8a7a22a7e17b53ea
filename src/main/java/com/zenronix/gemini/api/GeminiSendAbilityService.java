package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiSendAbilityReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityRspBO;

/**
 * 模板通知发送能力
 */
public interface GeminiSendAbilityService {

    /**
     * 消息发送
     */
    GeminiSendAbilityRspBO sendMessage(GeminiSendAbilityReqBO reqBo);
}
