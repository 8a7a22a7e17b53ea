/*
 * Module entry pairing a moduleCode with its display name, with Lombok-generated accessors.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 模块
 */
@Data
public class GeminiModuleDataBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String moduleCode;
    private String moduleName;
}
