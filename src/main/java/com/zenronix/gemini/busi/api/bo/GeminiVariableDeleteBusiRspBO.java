/*
 * Delete-variable result that adds nothing to GeminiRspBaseBO's inherited fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除变量busi出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDeleteBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3420291454363050407L;
}
