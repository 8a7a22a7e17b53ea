/*
 * Persistence record for a send type, with Lombok @Data generating accessors and equality from its
 * five fields.
 */
package com.zenronix.gemini.dao.po;

import lombok.Data;

import java.io.Serializable;

/**
 * 发送方式
 */
@Data
public class GeminiSendTypePO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long typeId;
    private String typeName;
    private String groupCode;
    private Integer status;
    private Integer sign;
}
