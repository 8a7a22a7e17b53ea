/*
 * Carries one task-to-receiver link row returned by the atom layer, with Lombok @Data supplying
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.gemini.atom.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 任务接收对象原子服务出参
 */
@Data
public class GeminiReceiverDetailsAtomRspBO implements Serializable {
    private static final long serialVersionUID = -6382770160392481509L;

    private Long relId;
    private Long taskId;
    private Integer receiverType;
    private String receiverId;
    private Integer status;
}
