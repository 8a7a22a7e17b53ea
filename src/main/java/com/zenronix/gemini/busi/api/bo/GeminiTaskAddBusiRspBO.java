/*
 * Response for adding a task; it declares no fields of its own, so it carries only the base
 * response data.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增任务业务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskAddBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 4129903381755047190L;
}
