/*
 * Serializable minimal variable row with only id and name; Lombok equality and hashing cover just
 * those two.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 变量信息
 */
@Data
public class GeminiVariableDataBO implements Serializable {

    private static final long serialVersionUID = -3654503540146076798L;

    /** 变量ID */
    private Long variableId;

    /** 变量名称 */
    private String variableName;
}
