/*
 * Declares one call that fetches a dictionary list from a request object and returns its response.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListRspBO;

public interface GeminiQryDictionaryListService {
    GeminiQryDictionaryListRspBO getDicList(GeminiQryDictionaryListReqBO reqBO);
}
