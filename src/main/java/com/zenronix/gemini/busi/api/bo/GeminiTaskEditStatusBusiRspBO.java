/*
 * Task status change result with no fields of its own beyond the inherited base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务状态修改业务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditStatusBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 8836014627709215461L;
}
