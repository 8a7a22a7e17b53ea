/*
 * Describes one sent message record: record, message and task IDs, the content, the send type, the
 * receiver and sender IDs and names, a status and a send time. Every field is a plain property
 * with no checks, so any may be null. Equality and hashing cover all eleven fields in declaration
 * order, so a record differs from another one that matches it except for one field, such as its
 * send time. Adding a field means updating equals, hashCode and toString together.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;
import java.util.Date;

public class GeminiRecordDataBO implements Serializable {
    /**
     * Keeping this value fixed lets serialized records stay readable after recompiling; changing
     * it makes earlier streams fail to deserialize.
     */
    private static final long serialVersionUID = 4417551460480628816L;

    /**
     * 记录Id
     */
    @DocField(desc = "记录Id")
    private Long recordId;

    /**
     * 消息Id
     */
    @DocField(desc = "消息Id")
    private String messageId;

    /**
     * 任务Id
     */
    @DocField(desc = "任务Id")
    private Long taskId;

    /**
     * 消息内容
     */
    @DocField(desc = "消息内容")
    private String messageContent;

    /**
     * 发送方式(0-站内信 1-短信 2-邮件)
     */
    @DocField(desc = "发送方式(0-站内信 1-短信 2-邮件)")
    private String sendType;

    /**
     * 接收方Id列表
     */
    @DocField(desc = "接收方Id列表")
    private String receiver;

    /**
     * 接收方名称
     */
    @DocField(desc = "接收方名称")
    private String receiverName;

    /**
     * 发送方Id
     */
    @DocField(desc = "发送方Id")
    private String sendId;

    /**
     * 发送方名称
     */
    @DocField(desc = "发送方名称")
    private String sendName;

    /**
     * 发送状态
     */
    @DocField(desc = "发送状态")
    private Integer sendStatus;

    /**
     * 发送时间
     */
    @DocField(desc = "发送时间")
    private Date sendTime;

    public Long getRecordId() {
        return recordId;
    }

    /**
     * The message ID is a String while the record and task IDs are Long, so it compares as text.
     */
    public String getMessageId() {
        return messageId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    /**
     * The send type is a String holding digit codes, so "0" and the integer 0 never match; callers
     * must compare against strings.
     */
    public String getSendType() {
        return sendType;
    }

    /**
     * Several receivers are held in one String, so equality compares the whole text and the same
     * IDs in another order or spacing do not match.
     */
    public String getReceiver() {
        return receiver;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendName() {
        return sendName;
    }

    /**
     * The status is an Integer, unlike the String send type, and compares by numeric value.
     */
    public Integer getSendStatus() {
        return sendStatus;
    }

    /**
     * Returns the stored Date itself, so changing it in place changes this record's equality and
     * hash.
     */
    public Date getSendTime() {
        return sendTime;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiRecordDataBO)) return false;
        final GeminiRecordDataBO other = (GeminiRecordDataBO) o;
        // Calls canEqual on the other object so that a subclass narrowing canEqual is never equal
        // to a plain record in either direction.
        if (!other.canEqual(this)) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        // Nulls match only nulls; each later check runs only if every earlier field matched, so
        // the first differing field ends the comparison.
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$messageId = this.getMessageId();
        final Object other$messageId = other.getMessageId();
        if (this$messageId == null ? other$messageId != null : !this$messageId.equals(other$messageId)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$messageContent = this.getMessageContent();
        final Object other$messageContent = other.getMessageContent();
        if (this$messageContent == null ? other$messageContent != null : !this$messageContent.equals(other$messageContent))
            return false;
        final Object this$sendType = this.getSendType();
        final Object other$sendType = other.getSendType();
        if (this$sendType == null ? other$sendType != null : !this$sendType.equals(other$sendType)) return false;
        final Object this$receiver = this.getReceiver();
        final Object other$receiver = other.getReceiver();
        if (this$receiver == null ? other$receiver != null : !this$receiver.equals(other$receiver)) return false;
        final Object this$receiverName = this.getReceiverName();
        final Object other$receiverName = other.getReceiverName();
        if (this$receiverName == null ? other$receiverName != null : !this$receiverName.equals(other$receiverName))
            return false;
        final Object this$sendId = this.getSendId();
        final Object other$sendId = other.getSendId();
        if (this$sendId == null ? other$sendId != null : !this$sendId.equals(other$sendId)) return false;
        final Object this$sendName = this.getSendName();
        final Object other$sendName = other.getSendName();
        if (this$sendName == null ? other$sendName != null : !this$sendName.equals(other$sendName)) return false;
        final Object this$sendStatus = this.getSendStatus();
        final Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus))
            return false;
        final Object this$sendTime = this.getSendTime();
        final Object other$sendTime = other.getSendTime();
        // Date.equals compares millisecond values, so two Date objects for the same instant are
        // equal.
        if (this$sendTime == null ? other$sendTime != null : !this$sendTime.equals(other$sendTime)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiRecordDataBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $recordId = this.getRecordId();
        // Each of the eleven steps multiplies by 59 before adding the field hash, or 43 for null;
        // the first steps for an all-null record give 102 and 6061, and the int value then wraps
        // around silently.
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $messageId = this.getMessageId();
        result = result * PRIME + ($messageId == null ? 43 : $messageId.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $messageContent = this.getMessageContent();
        result = result * PRIME + ($messageContent == null ? 43 : $messageContent.hashCode());
        final Object $sendType = this.getSendType();
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        final Object $receiver = this.getReceiver();
        result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
        final Object $receiverName = this.getReceiverName();
        result = result * PRIME + ($receiverName == null ? 43 : $receiverName.hashCode());
        final Object $sendId = this.getSendId();
        result = result * PRIME + ($sendId == null ? 43 : $sendId.hashCode());
        final Object $sendName = this.getSendName();
        result = result * PRIME + ($sendName == null ? 43 : $sendName.hashCode());
        final Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        final Object $sendTime = this.getSendTime();
        // Date hashes derive from its millisecond value, which keeps them consistent with
        // Date.equals.
        result = result * PRIME + ($sendTime == null ? 43 : $sendTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the full message content and every other field, so the text grows with the
        // message length; null fields appear as null.
        return "GeminiRecordDataBO(recordId=" + this.getRecordId() + ", messageId=" + this.getMessageId() + ", taskId=" + this.getTaskId() + ", messageContent=" + this.getMessageContent() + ", sendType=" + this.getSendType() + ", receiver=" + this.getReceiver() + ", receiverName=" + this.getReceiverName() + ", sendId=" + this.getSendId() + ", sendName=" + this.getSendName() + ", sendStatus=" + this.getSendStatus() + ", sendTime=" + this.getSendTime() + ")";
    }
}
