/*
 * Base for all request objects here; it carries the caller's userName.
 */
package com.zenronix.gemini.base;

import lombok.Data;

import java.io.Serializable;

@Data
public class GeminiReqBaseBO implements Serializable {
    private String userName;
}
