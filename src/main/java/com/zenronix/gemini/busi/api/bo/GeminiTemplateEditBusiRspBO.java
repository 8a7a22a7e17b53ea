/*
 * Edit-template result with no fields of its own beyond the inherited base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑模板业务返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditBusiRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
}
