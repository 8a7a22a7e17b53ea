package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiTaskInfoReqBo;
import com.zenronix.gemini.web.api.bo.GeminiTaskInfoRspBo;

/**
 * @description 导入导出
 **/
public interface GeminiTaskInfoService {
    /**
     * @param req
     * @return {@link GeminiTaskInfoRspBo}
     * @description 导出
     */
    GeminiTaskInfoRspBo export(GeminiTaskInfoReqBo req);

    /**
     * @param req
     * @return {@link GeminiTaskInfoRspBo}
     * @description 导入
     */
    GeminiTaskInfoRspBo importTask(GeminiTaskInfoReqBo req);
}
