/*
 * Empty response for deleting a variable; it carries only the inherited GeminiRspBaseBO fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除变量出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDeleteRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 909340640709284856L;
}
