/*
 * Holds the filters for looking up task receivers, a task id and a status, both nullable wrappers
 * with Lombok accessors.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

/**
 * 任务接收对象查询条件
 */
@Data
public class GeminiReceiverDataBO implements Serializable {
    private static final long serialVersionUID = -2431826157718604183L;

    @DocField(desc = "任务Id")
    private Long taskId;

    @DocField(desc = "状态")
    private Integer status;
}
