/*
 * Carries a task id and the status to set for it, plus an optional code for which interface made
 * the call.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditStatusReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 7258667694820819331L;
    @DocField(desc = "任务id",required = true)
    private Long taskId;
    @DocField(desc = "任务状态",required = true)
    private Integer status;
    /**
     * Held as a String, so its codes are the strings "0" and "1".
     */
    @DocField(desc = "调用途径 0：删除接口 1：修改状态接口")
    private String callWay;
}
