/*
 * Declares one atom-level query that takes a request holding receiver data and answers with a list
 * of receiver details.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomRspBO;

public interface GeminiReceiverAtomService {


    /**
     *
     * @param reqBO 请求实体
     * @return 返回实体
     */
    GeminiReceiverListQryAtomRspBO qryReceiverList(GeminiReceiverListQryAtomReqBO reqBO);


}
