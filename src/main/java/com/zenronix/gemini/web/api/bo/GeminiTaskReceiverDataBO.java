/*
 * Serializable row linking one task to one receiver through a relation id; the task copy builds
 * lists of these by JSON round-tripping receiver records, so fields match by name.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

/**
 * 任务接收对象
 */
@Data
public class GeminiTaskReceiverDataBO implements Serializable {
    private static final long serialVersionUID = 7709582136450236162L;

    @DocField(desc = "关系Id")
    private Long relId;

    @DocField(desc = "任务Id")
    private Long taskId;

    /**
     * 0 marks a role and 1 a user; receiverId is a string for either kind.
     */
    @DocField(desc = "接收对象类型 0-角色 1-用户")
    private Integer receiverType;

    @DocField(desc = "接收对象Id")
    private String receiverId;

    @DocField(desc = "状态")
    private Integer status;
}
