/*
 * Serializable response base carrying a code and description; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.zenronix.gemini.base;

import lombok.Data;

import java.io.Serializable;

@Data
public class GeminiRspBaseBO implements Serializable {
    private String respCode;
    private String respDesc;
}
