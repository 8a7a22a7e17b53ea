/*
 * Business contract for inner messages: adding a list of them, clearing stored data, and a change
 * call that takes no arguments.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiDataClearBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDataClearBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiRspBO;

public interface GeminiDealInnerMessageBusiService {

    GeminiInnerMessageAddBusiRspBO addInnerMessage(GeminiInnerMessageAddBusiReqBO geminiInnerMessageAddBusiReqBO);
    GeminiDataClearBusiRspBO cleanData(GeminiDataClearBusiReqBO geminiDataClearBusiReqBO);
    /**
     * Takes no request object, yet it returns the same response type as addInnerMessage.
     */
    GeminiInnerMessageAddBusiRspBO changeInnerMessage();
}
