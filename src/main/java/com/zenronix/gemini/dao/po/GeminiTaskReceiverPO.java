/*
 * Persistence record linking a task to one receiver. receiverId is kept as a String whichever kind
 * of receiver receiverType selects. Lombok @Data generates the accessors.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务接收对象持久化对象
 */
@Data
public class GeminiTaskReceiverPO implements Serializable {
    private static final long serialVersionUID = 4410328753652381307L;

    /**
     * 关系ID
     */
    private Long relId;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 接收对象类型 0-角色 1-用户
     */
    private Integer receiverType;

    /**
     * 接收对象ID
     */
    private String receiverId;

    /**
     * 状态
     */
    private Integer status;
}
