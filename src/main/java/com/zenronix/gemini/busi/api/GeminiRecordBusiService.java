/*
 * Business contract with one operation that adds a record and returns a record response.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiRecordBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiRecordBusiRspBO;

public interface GeminiRecordBusiService {

    GeminiRecordBusiRspBO addRecord(GeminiRecordBusiReqBO geminiRecordBusiReqBO);

}
