/*
 * Declares validation and a record-list query; both return the same validation response type,
 * though they take different inputs.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.bo.GeminiValidateReqBO;
import com.zenronix.gemini.bo.GeminiValidateRspBO;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;

public interface GeminiValidateService {
    GeminiValidateRspBO validate(GeminiValidateReqBO reqBO);

    GeminiValidateRspBO qryRecordList(GeminiRecordDataBO recordDataBO);
}
