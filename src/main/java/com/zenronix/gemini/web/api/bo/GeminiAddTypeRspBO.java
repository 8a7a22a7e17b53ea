/*
 * Create-type response that adds no fields; its content is whatever the base response class holds.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增通知类型出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiAddTypeRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3625798665625069691L;
}
