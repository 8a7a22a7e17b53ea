/*
 * Empty response for editing a template; only the inherited GeminiRspBaseBO fields are carried and
 * compared.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑模板返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
}
