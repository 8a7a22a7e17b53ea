/*
 * Empty response for adding a variable; it holds only the inherited GeminiRspBaseBO fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增变量出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableAddRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 1770868910184890208L;
}
