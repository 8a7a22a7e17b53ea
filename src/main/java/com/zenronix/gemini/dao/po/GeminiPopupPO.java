/*
 * Popup message row per receiver with title, content and display duration. Per its field comment,
 * status 1 means pending and 0 means pushed. That is the opposite polarity to the inner message's
 * 0 unread and 1 read, so check which table a status belongs to before reusing constants.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 弹窗消息持久化对象
 */
@Data
public class GeminiPopupPO implements Serializable {
    /**
     * Pinned so the stream identity stays fixed while the value is unchanged.
     */
    private static final long serialVersionUID = 4925801369432870516L;

    /**
     * 弹窗ID
     */
    private java.lang.Long popupId;

    /**
     * 任务ID
     */
    private java.lang.Long taskId;

    /**
     * 消息标题
     */
    private java.lang.String messageTitle;

    /**
     * 消息内容
     */
    private java.lang.String messageContent;

    /**
     * 接收人ID
     */
    private java.lang.String receiverId;

    /**
     * 接收人名称
     */
    private java.lang.String receiverName;

    /**
     * 接收人类型
     */
    private java.lang.Integer receiverType;

    /**
     * 弹窗时长
     */
    private java.lang.Integer popupTime;

    /**
     * 推送状态 1待推送 0已推送
     */
    private java.lang.Integer status;

    /**
     * 创建时间
     */
    private java.util.Date createTime;

}
