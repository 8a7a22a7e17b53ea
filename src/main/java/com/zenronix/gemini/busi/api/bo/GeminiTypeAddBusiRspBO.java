/*
 * Add-type result with no own fields, so its outcome is carried only by GeminiRspBaseBO.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增通知类型busi出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeAddBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 3268540908312084073L;
}
