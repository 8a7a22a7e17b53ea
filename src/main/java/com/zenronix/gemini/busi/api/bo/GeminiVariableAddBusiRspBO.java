/*
 * Add-variable result with no own fields; its outcome comes only from the inherited base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增变量busi出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableAddBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3664512682085089874L;
}
