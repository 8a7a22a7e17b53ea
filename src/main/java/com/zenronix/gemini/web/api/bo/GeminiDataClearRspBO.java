/*
 * Data-clear response with no fields of its own, so callers read only the base response fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据清理响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDataClearRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -7716484322659043190L;
}
