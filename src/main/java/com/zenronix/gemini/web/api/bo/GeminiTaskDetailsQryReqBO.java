/*
 * Request for one task's details by task id, and Lombok's equals and hashCode also include the
 * inherited request fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskDetailsQryReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 22566024045476L;

    @DocField(desc = "任务Id", required = true)
    private Long taskId;
}
