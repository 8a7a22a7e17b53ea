/*
 * Intercept configuration row: type, IP address, send channel and status, keyed by id.
 */
package com.zenronix.gemini.dao.po;

import lombok.Data;

import java.io.Serializable;

/**
 * 拦截配置
 */
@Data
public class GeminiInterceptConfigPO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Integer interceptType;
    private String ipAddress;
    private String sendType;
    private Integer status;
}
