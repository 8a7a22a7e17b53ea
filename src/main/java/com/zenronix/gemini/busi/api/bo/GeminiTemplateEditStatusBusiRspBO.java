/*
 * Template status change result that adds nothing to GeminiRspBaseBO.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 修改模板状态业务返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditStatusBusiRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
}
