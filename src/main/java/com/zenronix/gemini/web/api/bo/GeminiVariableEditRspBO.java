/*
 * Empty response for editing a variable; it carries only the inherited GeminiRspBaseBO fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑变量出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableEditRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 3679338830419405211L;
}
