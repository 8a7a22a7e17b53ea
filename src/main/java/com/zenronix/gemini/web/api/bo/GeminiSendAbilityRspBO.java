/*
 * Message-send response that adds no fields, so all its content and equality come from the
 * response base.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 消息发送出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiSendAbilityRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -1207664396217860118L;
}
