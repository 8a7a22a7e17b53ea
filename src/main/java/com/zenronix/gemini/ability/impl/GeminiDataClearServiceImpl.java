/*
 * Runs a data clear by passing two configured limits, a retention day count and a maximum data
 * size, to the inner-message business service's cleanData, then reports success.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiDataClearService;
import com.zenronix.gemini.web.api.bo.GeminiDataClearReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDataClearRspBO;
import com.zenronix.gemini.busi.api.GeminiDealInnerMessageBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDataClearBusiReqBO;
import com.zenronix.gemini.constants.GeminiRspConstants;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class GeminiDataClearServiceImpl implements GeminiDataClearService {

    /**
     * Both limits are injected from configuration when the bean is created; if a property is
     * absent, the default after the colon is used (100 days, and 1000 for the maximum data size).
     */
    @Value("${gemini.data-clear.days:100}")
    private Integer days;
    @Value("${gemini.data-clear.max-data-size:1000}")
    private Integer maxDataSize;

    private final GeminiDealInnerMessageBusiService geminiDealInnerMessageBusiService;

    public GeminiDataClearServiceImpl(GeminiDealInnerMessageBusiService geminiDealInnerMessageBusiService) {
        this.geminiDealInnerMessageBusiService = geminiDealInnerMessageBusiService;
    }

    @Override
    public GeminiDataClearRspBO dealData(GeminiDataClearReqBO reqBo) {
        GeminiDataClearRspBO retBo = new GeminiDataClearRspBO();
        GeminiDataClearBusiReqBO busiReqBo = new GeminiDataClearBusiReqBO();
        busiReqBo.setClearDays(days);
        busiReqBo.setMaxDataSize(maxDataSize);
        // The success code and description are set only if cleanData returns normally; an
        // exception from it propagates to the caller and no response is built.
        geminiDealInnerMessageBusiService.cleanData(busiReqBo);
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        return retBo;
    }
}
