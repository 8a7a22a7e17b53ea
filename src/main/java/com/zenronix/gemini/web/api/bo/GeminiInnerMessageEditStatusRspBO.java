/*
 * Status-edit response that adds no fields; callers get only what the base response class holds.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信状态编辑响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageEditStatusRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -2468819906731517305L;
}
