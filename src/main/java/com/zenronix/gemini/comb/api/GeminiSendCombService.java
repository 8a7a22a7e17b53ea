package com.zenronix.gemini.comb.api;

import com.zenronix.gemini.comb.api.bo.GeminiSendCombServiceReqBO;
import com.zenronix.gemini.comb.api.bo.GeminiSendCombServiceRspBO;

/**
 * @description: 通知发送接口服务
 */
public interface GeminiSendCombService {

    //发送通知
    GeminiSendCombServiceRspBO sendMessage(GeminiSendCombServiceReqBO reqBO);
}
