/*
 * Inner-message row holding title, content, URL, sender, receiver, read status and timestamps. It
 * also carries createTimeEnd and orderBy, which the field comments mark as query inputs. The same
 * type therefore also carries search criteria and sort order.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 站内信持久化对象
 */
@Data
public class GeminiInnerMessagePO implements Serializable {
    /**
     * A fixed value, so adding a field does not by itself change the stream identity.
     */
    private static final long serialVersionUID = -3372641550286157309L;

    /**
     * 消息ID
     */
    private java.lang.Long messageId;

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
     * 跳转地址
     */
    private java.lang.String url;

    /**
     * 发送人ID
     */
    private java.lang.String sendId;

    /**
     * 发送人名称
     */
    private java.lang.String sendName;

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
     * 状态 0未读 1已读
     */
    private java.lang.Integer status;

    /**
     * 标记
     */
    private java.lang.Integer mark;

    /**
     * 创建时间
     */
    private java.util.Date createTime;

    /**
     * 创建结束时间 查询条件
     */
    private java.util.Date createTimeEnd;

    /**
     * 更新时间
     */
    private java.util.Date updateTime;

    /**
     * 排序字段
     */
    private java.lang.String orderBy;

}
