/*
 * Empty response shared by enable, disable and delete of a template; it holds only the inherited
 * GeminiRspBaseBO fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 禁用启用 删除模板返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditStatusRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
}
