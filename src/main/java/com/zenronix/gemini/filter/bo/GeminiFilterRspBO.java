/*
 * Outcome of a message filter. pass is a boxed Boolean, so it is null until it is set, and desc
 * explains what was filtered.
 */
package com.zenronix.gemini.filter.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 过滤结果
 */
@Data
public class GeminiFilterRspBO implements Serializable {

    private static final long serialVersionUID = 5063337287245902385L;

    /**
     * 是否通过
     */
    private Boolean pass;
    /**
     * 过滤说明
     */
    private String desc;
}
