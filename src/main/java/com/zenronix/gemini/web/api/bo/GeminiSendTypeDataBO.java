/*
 * Describes one send method by id, name, group code, status and sign, all nullable wrappers with
 * Lombok accessors.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 发送方式
 */
@Data
public class GeminiSendTypeDataBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long typeId;
    private String typeName;
    private String groupCode;
    private Integer status;
    private Integer sign;
}
