/*
 * Empty response for editing a notification type; it holds only the inherited GeminiRspBaseBO
 * fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑通知类型出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeEditRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3889730593297547611L;
}
