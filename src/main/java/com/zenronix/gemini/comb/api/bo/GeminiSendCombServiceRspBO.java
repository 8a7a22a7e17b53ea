/*
 * Notification send result with no own fields, so its outcome comes only from GeminiRspBaseBO.
 */
package com.zenronix.gemini.comb.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 通知发送出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiSendCombServiceRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 6931043325710253921L;
}
