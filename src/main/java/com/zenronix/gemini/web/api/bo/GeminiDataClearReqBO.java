/*
 * Data-clear request with no fields of its own; it carries only what the base request class
 * defines.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据清理请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDataClearReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 3906164771548832217L;
}
