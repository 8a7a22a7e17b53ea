/*
 * Declares one call that queries dictionary codes from a request object and returns a response
 * object.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryRspBO;

/**
 * @description 查询所有字典编码
 **/
public interface GeminiDictionaryQryService {
    GeminiDictionaryQryRspBO getDic(GeminiDictionaryQryReqBO reqBO);
}
