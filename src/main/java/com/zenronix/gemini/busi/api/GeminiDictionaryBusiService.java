/*
 * Business contract for dictionary lookup: the request lists pCodes, and the response holds one
 * inner string map per outer key.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;

public interface GeminiDictionaryBusiService {
    /**
     * 获取字典
     * @return 包含字典映射的响应
     */
    GeminiDictionaryBusiRspBO getDicMap(GeminiDictionaryBusiReqBO geminiDictionaryBusiReqBO);
}
