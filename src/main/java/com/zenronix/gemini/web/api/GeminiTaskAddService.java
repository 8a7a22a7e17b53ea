/*
 * Declares two task operations, adding a task and duplicating one, each taking its own request
 * type and returning its own response type.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTaskAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateRspBO;

/**
 * @description 任务新增接口
 **/
public interface GeminiTaskAddService {
    GeminiTaskAddRspBO addTask(GeminiTaskAddReqBO reqBO);

    GeminiTaskDuplicateRspBO duplicateTask(GeminiTaskDuplicateReqBO geminiTaskDuplicateReqBO);
}
