/*
 * Edit-type result with no own fields; its outcome comes only from the inherited base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑通知类型busi出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeEditBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -885946318291543740L;
}
