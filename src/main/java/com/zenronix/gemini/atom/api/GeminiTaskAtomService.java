/*
 * Declares three atom-level task queries that share one request type: a details lookup, an unpaged
 * list and a paged list.
 */
package com.zenronix.gemini.atom.api;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskPageQryAtomRspBO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;

public interface GeminiTaskAtomService {

    GeminiTaskDetailsAtomRspBO qryTaskDetails(GeminiTaskAtomReqBO reqBO);

    GeminiTaskListQryAtomRspBO qryTaskList(GeminiTaskAtomReqBO reqBO);

    /**
     * The caller passes the Page of task persistence objects next to the filter request, so paging
     * settings travel apart from the criteria.
     */
    GeminiTaskPageQryAtomRspBO qryTaskPageList(GeminiTaskAtomReqBO reqBO , Page<GeminiTaskPO> page);
}
