/*
 * Business contract with one operation that adds record information from a request object and
 * returns an add response.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiRecordAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiRecordAddBusiRspBO;

public interface GeminiDealRecordBusiService {

    GeminiRecordAddBusiRspBO addRecordInfo(GeminiRecordAddBusiReqBO geminiRecordAddBusiReqBO);
}
