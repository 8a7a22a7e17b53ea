/*
 * Declares a single atom-level lookup that returns the detail response for one type request.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomRspBO;

public interface GeminiTypeDetailQryAtomService {

    GeminiTypeDetailQryAtomRspBO getDetail(GeminiTypeDetailQryAtomReqBO geminiTypeDetailQryAtomReqBO);

}
