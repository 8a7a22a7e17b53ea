/*
 * Business contract for tasks: create one, edit its details, or change its status, each with its
 * own request and response pair.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiTaskAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiRspBO;

public interface GeminiDealTaskBusiService {

    GeminiTaskAddBusiRspBO addTaskInfo(GeminiTaskAddBusiReqBO geminiTaskAddBusiReqBO);

    GeminiTaskEditBusiRspBO editTaskInfo(GeminiTaskEditBusiReqBO geminiTaskEditBusiReqBO);

    /**
     * Separate from editTaskInfo, this method takes its own status request type rather than the
     * general edit request.
     */
    GeminiTaskEditStatusBusiRspBO editTaskStatus(GeminiTaskEditStatusBusiReqBO geminiTaskEditStatusBusiReqBO);
}
