/*
 * Holds a request to change one task's status, giving the task id and the new status code, plus an
 * optional callWay string that tells whether the call came through the delete interface (0) or the
 * status-change interface (1).
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 修改任务状态请求入参bo
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditStatusReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 7258667694820819331L;

    /**
     * 任务id
     */
    @DocField(desc = "任务id", required = true)
    private Long taskId;

    /**
     * 任务状态
     */
    @DocField(desc = "任务状态", required = true)
    private Integer status;

    /**
     * 调用途径 0：删除接口 1：修改状态接口
     */
    @DocField(desc = "调用途径 0：删除接口 1：修改状态接口")
    private String callWay;
}
