/*
 * Response for duplicating a task that declares no fields, so all its content comes from the
 * response base.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 复制任务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskDuplicateRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 18587994938516L;
}
