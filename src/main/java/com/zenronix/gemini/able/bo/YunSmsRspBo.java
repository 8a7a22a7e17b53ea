/*
 * Serializable holder for an SMS gateway reply, carrying a status string and a message text.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 云短信网关应答
 */
@Data
public class YunSmsRspBo implements Serializable {

    private static final long serialVersionUID = 4207183619563420164L;

    /**
     * 返回状态，Success 为成功
     */
    private String returnStatus;

    /**
     * 返回信息
     */
    private String message;
}
