/*
 * Business-layer contract for saving a batch of popup messages and returning a response object.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiPopupMessageAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiPopupMessageAddBusiRspBO;

public interface GeminiDealPopupMessageBusiService {
    GeminiPopupMessageAddBusiRspBO addPopupMessage(GeminiPopupMessageAddBusiReqBO reqBO);
}
