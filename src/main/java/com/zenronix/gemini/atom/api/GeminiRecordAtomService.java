/*
 * Declares one atom-level query that takes a request holding record data and answers with a list
 * of record data entries.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRecordListQryAtomRspBO;

public interface GeminiRecordAtomService {


    /**
     * 通过任务ID查询发信明细
     * @param reqBO
     * @return
     */
    GeminiRecordListQryAtomRspBO qryRecordList(GeminiRecordListQryAtomReqBO reqBO);
}
