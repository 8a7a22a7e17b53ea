/*
 * Declares a single atom-level query that returns a list response for a type-list request.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomRspBO;

public interface GeminiTypeListAtomService {

    GeminiTypeListAtomRspBO getList(GeminiTypeListAtomReqBO geminiTypeListAtomReqBO);

}
