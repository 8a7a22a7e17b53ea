/*
 * Holds one condition code string in a serializable object with Lombok-generated accessors and
 * equality.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class GeminiConditionCodeDataBO implements Serializable {

    private static final long serialVersionUID = 4688239327740201937L;
    private String conditionCode;
}
