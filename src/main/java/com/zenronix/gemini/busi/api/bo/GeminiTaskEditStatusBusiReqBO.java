/*
 * Request to switch one task, identified by taskId, to the target status; the inherited userName
 * is included in equality.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务状态修改业务入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditStatusBusiReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = -7391062457113628540L;

    /**
     * 任务Id
     */
    private Long taskId;

    /**
     * 目标状态
     */
    private Integer status;
}
