/*
 * Request to delete one task by id, and Lombok's equals and hashCode include the inherited request
 * fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除任务入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskDeleteReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 14891518267995L;

    /**
     * The required flag only documents the field, and this class does no null check of its own.
     */
    @DocField(desc = "任务Id", required = true)
    private Long taskId;
}
