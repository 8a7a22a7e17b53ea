/*
 * Holds one message record, covering the message, its task, the receiver's contact details, the
 * sender and the send status and time, as a serializable bean whose getters, setters, equals,
 * hashCode and toString are generated by Lombok's @Data. Beyond the stored columns it carries
 * query-only inputs: a send-time range, an ordering field and a list of channel types.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 消息记录持久化对象
 */
@Data
public class GeminiRecordPO implements Serializable {
    /**
     * Fixed so Java serialization matches instances written under the same value; changing it
     * makes previously serialized records fail to deserialize.
     */
    private static final long serialVersionUID = 8286853392983610726L;

    /**
     * 消息记录ID
     */
    private java.lang.Long recordId;

    /**
     * 消息ID
     */
    private java.lang.String messageId;

    /**
     * 任务ID
     */
    private java.lang.Long taskId;

    /**
     * 消息内容
     */
    private java.lang.String messageContent;

    /**
     * 发送渠道类型
     */
    private java.lang.String sendType;

    /**
     * 接收人CodeNo
     */
    private java.lang.String receiver;

    /**
     * 接收人名称
     */
    private java.lang.String receiverName;

    /**
     * 手机号
     */
    private java.lang.String mobileNumber;

    /**
     * 电子邮件
     */
    private java.lang.String email;

    /**
     * 微信
     */
    private java.lang.String touser;

    /**
     * 操作人
     */
    private java.lang.String sendId;

    /**
     * 操作人姓名
     */
    private java.lang.String sendName;

    /**
     * 发送状态
     */
    private java.lang.Integer sendStatus;

    /**
     * 发送时间
     */
    private java.util.Date sendTime;

    /**
     * 发送开始时间 查询条件
     */
    private java.util.Date sendTimeStart;

    /**
     * 发送结束时间 查询条件
     */
    private java.util.Date sendTimeEnd;

    /**
     * 发送结果描述
     */
    private java.lang.String resultDesc;

    /**
     * 排序字段
     */
    private java.lang.String orderBy;

    /**
     * 渠道类型列表
     */
    private List<String> sendTypeList;

}
