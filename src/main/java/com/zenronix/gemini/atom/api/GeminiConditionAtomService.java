/*
 * Declares one atom-level query that turns a request carrying condition data into a single
 * condition-details response.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomRspBO;

public interface GeminiConditionAtomService {


    /**
     * 根据任务查询相应条件
     * @param reqBO
     * @return
     */
    GeminiConditionDetailsAtomRspBO qryConditionDetails(GeminiConditionDetailsAtomReqBO reqBO);

}
