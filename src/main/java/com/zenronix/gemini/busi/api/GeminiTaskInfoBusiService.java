/*
 * Business contract with one operation, addTaskConfig, which takes and returns the Bo-suffixed
 * task info types.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiTaskInfoBusiReqBo;
import com.zenronix.gemini.busi.api.bo.GeminiTaskInfoBusiRspBo;

public interface GeminiTaskInfoBusiService {
    GeminiTaskInfoBusiRspBo addTaskConfig(GeminiTaskInfoBusiReqBo geminiTaskInfoBusiReqBo);
}
