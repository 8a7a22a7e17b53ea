/*
 * Response for editing a task; it declares no fields of its own, so it carries only the base
 * response data.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑任务业务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -1596482245340317329L;
}
