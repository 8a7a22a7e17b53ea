/*
 * Message content row, keyed by messageId, holding the body text and a jump URL.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 站内信内容持久化对象
 */
@Data
public class GeminiContentPO implements Serializable {
    /**
     * A fixed value, so the stream identity does not shift when fields change.
     */
    private static final long serialVersionUID = 1530946805212643987L;

    /**
     * 消息ID
     */
    private java.lang.Long messageId;

    /**
     * 消息内容
     */
    private java.lang.String messageContent;

    /**
     * 跳转地址
     */
    private java.lang.String url;

}
