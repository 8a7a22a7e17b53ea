/*
 * Response for changing a task's status that declares no fields, so all its content comes from the
 * response base.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务状态修改响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditStatusRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 6403371262980L;
}
