/*
 * Response for editing a task that declares no fields, so all its content comes from the response
 * base.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑任务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 23957586584310L;
}
