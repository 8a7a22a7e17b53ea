/*
 * Delete-type result that adds nothing, so the outcome comes only from inherited response fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除通知类型busi出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeDeleteBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 2102316914989311829L;
}
