/*
 * Edit-variable result with no own fields; its outcome comes only from the inherited base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑变量busi出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableEditBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3324183330097400690L;
}
