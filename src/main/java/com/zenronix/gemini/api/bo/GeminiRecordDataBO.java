/*
 * Holds one message record as a mutable, serializable value object: its ids, content, send type,
 * receiver, sender, status and send time. The setters store any value, null included, without
 * checks. equals, hashCode and toString read every field through its getter, and equals and
 * hashCode cover the same eleven fields in the same order, which hashed collections rely on. A
 * record's hash changes whenever a field is set, so a record should not be modified while it is a
 * HashMap key or a HashSet element, or lookups will miss it.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息记录对象
 */
public class GeminiRecordDataBO implements Serializable {

    /**
     * The fixed serialVersionUID lets records serialized before a field change still be read.
     * Changing the value makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4417551460480628816L;

    /**
     * recordId is a boxed Long, so it can be null, and equals compares it by numeric value through
     * Long.equals rather than by reference.
     */
    @DocField(desc = "记录Id")
    private Long recordId;

    @DocField(desc = "消息Id")
    private String messageId;

    @DocField(desc = "任务Id")
    private Long taskId;

    @DocField(desc = "消息内容")
    private String messageContent;

    /**
     * The send type codes are held as a String, so comparisons must use the text "0", not the
     * number 0.
     */
    @DocField(desc = "发送方式(0-站内信 1-短信 2-邮件)")
    private String sendType;

    /**
     * The receiver ids are held as one String and nothing in this class splits or parses it, so
     * equality and hashing treat the whole text as a single value.
     */
    @DocField(desc = "接收方Id列表")
    private String receiver;

    @DocField(desc = "接收方名称")
    private String receiverName;

    @DocField(desc = "发送方Id")
    private String sendId;

    @DocField(desc = "发送方名称")
    private String sendName;

    /**
     * sendStatus is an Integer while sendType is a String, so status is compared as a number and
     * send type as text.
     */
    @DocField(desc = "发送状态")
    private Integer sendStatus;

    @DocField(desc = "发送时间")
    private Date sendTime;

    public Long getRecordId() {
        return this.recordId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public Long getTaskId() {
        return this.taskId;
    }

    public String getMessageContent() {
        return this.messageContent;
    }

    public String getSendType() {
        return this.sendType;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public String getSendId() {
        return this.sendId;
    }

    public String getSendName() {
        return this.sendName;
    }

    public Integer getSendStatus() {
        return this.sendStatus;
    }

    /**
     * The stored Date is returned as is, not copied. Changing it from outside alters this record's
     * equals and hashCode.
     */
    public Date getSendTime() {
        return this.sendTime;
    }

    public void setRecordId(final Long recordId) {
        this.recordId = recordId;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public void setTaskId(final Long taskId) {
        this.taskId = taskId;
    }

    public void setMessageContent(final String messageContent) {
        this.messageContent = messageContent;
    }

    public void setSendType(final String sendType) {
        this.sendType = sendType;
    }

    public void setReceiver(final String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverName(final String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSendId(final String sendId) {
        this.sendId = sendId;
    }

    public void setSendName(final String sendName) {
        this.sendName = sendName;
    }

    public void setSendStatus(final Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * The Date passed in is kept by reference, so later changes by the caller show up in this
     * record.
     */
    public void setSendTime(final Date sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Compares all eleven fields and stops at the first mismatch. A null field matches only null.
     * No superclass state is involved, since the class extends only Object.
     */
    public boolean equals(final Object o) {
        // An object compared with itself returns true at once, without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof GeminiRecordDataBO)) {
            return false;
        } else {
            GeminiRecordDataBO other = (GeminiRecordDataBO)o;
            // Asking the other object's canEqual keeps equals symmetric if a subclass narrows what
            // it accepts.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Leaving the labeled block with break means this field matched and the next field
                // is checked. Falling through to the return false below means it did not match.
                // The non-labeled checks further down do the same thing with early returns.
                label203: {
                    Object this$recordId = this.getRecordId();
                    Object other$recordId = other.getRecordId();
                    if (this$recordId == null) {
                        if (other$recordId == null) {
                            break label203;
                        }
                    } else if (this$recordId.equals(other$recordId)) {
                        break label203;
                    }

                    return false;
                }

                // Fields are compared in declaration order and the first mismatch returns, so the
                // getters for later fields are not called once a difference is found.
                Object this$messageId = this.getMessageId();
                Object other$messageId = other.getMessageId();
                if (this$messageId == null) {
                    if (other$messageId != null) {
                        return false;
                    }
                } else if (!this$messageId.equals(other$messageId)) {
                    return false;
                }

                Object this$taskId = this.getTaskId();
                Object other$taskId = other.getTaskId();
                if (this$taskId == null) {
                    if (other$taskId != null) {
                        return false;
                    }
                } else if (!this$taskId.equals(other$taskId)) {
                    return false;
                }

                label182: {
                    Object this$messageContent = this.getMessageContent();
                    Object other$messageContent = other.getMessageContent();
                    if (this$messageContent == null) {
                        if (other$messageContent == null) {
                            break label182;
                        }
                    } else if (this$messageContent.equals(other$messageContent)) {
                        break label182;
                    }

                    return false;
                }

                // String.equals is exact, so case and whitespace count: "0" and " 0" are different
                // send types.
                label175: {
                    Object this$sendType = this.getSendType();
                    Object other$sendType = other.getSendType();
                    if (this$sendType == null) {
                        if (other$sendType == null) {
                            break label175;
                        }
                    } else if (this$sendType.equals(other$sendType)) {
                        break label175;
                    }

                    return false;
                }

                Object this$receiver = this.getReceiver();
                Object other$receiver = other.getReceiver();
                if (this$receiver == null) {
                    if (other$receiver != null) {
                        return false;
                    }
                } else if (!this$receiver.equals(other$receiver)) {
                    return false;
                }

                label161: {
                    Object this$receiverName = this.getReceiverName();
                    Object other$receiverName = other.getReceiverName();
                    if (this$receiverName == null) {
                        if (other$receiverName == null) {
                            break label161;
                        }
                    } else if (this$receiverName.equals(other$receiverName)) {
                        break label161;
                    }

                    return false;
                }

                Object this$sendId = this.getSendId();
                Object other$sendId = other.getSendId();
                if (this$sendId == null) {
                    if (other$sendId != null) {
                        return false;
                    }
                } else if (!this$sendId.equals(other$sendId)) {
                    return false;
                }

                Object this$sendName = this.getSendName();
                Object other$sendName = other.getSendName();
                if (this$sendName == null) {
                    if (other$sendName != null) {
                        return false;
                    }
                } else if (!this$sendName.equals(other$sendName)) {
                    return false;
                }

                // Integer.equals compares values, so two separately boxed Integers holding 200
                // match here even though comparing them with == could fail.
                Object this$sendStatus = this.getSendStatus();
                Object other$sendStatus = other.getSendStatus();
                if (this$sendStatus == null) {
                    if (other$sendStatus != null) {
                        return false;
                    }
                } else if (!this$sendStatus.equals(other$sendStatus)) {
                    return false;
                }

                // Date equality compares millisecond instants, so two times that print alike but
                // differ in milliseconds are unequal.
                Object this$sendTime = this.getSendTime();
                Object other$sendTime = other.getSendTime();
                if (this$sendTime == null) {
                    if (other$sendTime != null) {
                        return false;
                    }
                } else if (!this$sendTime.equals(other$sendTime)) {
                    return false;
                }

                // Reached only when all eleven fields have matched.
                return true;
            }
        }
    }

    /**
     * If a subclass overrides this to accept only its own type, then equals on a base record fails
     * against that subclass too, because equals calls the other object's canEqual.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GeminiRecordDataBO;
    }

    /**
     * Any field added to equals must be added here in the same way. Otherwise equal records may
     * hash differently and break HashMap and HashSet lookups. Each null field contributes 43, and
     * int overflow simply wraps.
     */
    public int hashCode() {
        int PRIME = 59;
        // The result starts at 1, and each step multiplies by 59 and adds one field's hash, so the
        // order of the fields matters. With recordId and messageId both null, the first two steps
        // give 1*59+43 = 102 and 102*59+43 = 6061.
        int result = 1;
        Object $recordId = this.getRecordId();
        // Long.hashCode is (int)(value ^ (value >>> 32)), so a recordId of 7 adds 7 at this step.
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        Object $messageId = this.getMessageId();
        result = result * PRIME + ($messageId == null ? 43 : $messageId.hashCode());
        Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        Object $messageContent = this.getMessageContent();
        result = result * PRIME + ($messageContent == null ? 43 : $messageContent.hashCode());
        Object $sendType = this.getSendType();
        // String.hashCode depends only on the characters, so equal sendType strings always
        // contribute the same amount, as equals requires.
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        Object $receiver = this.getReceiver();
        result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
        Object $receiverName = this.getReceiverName();
        result = result * PRIME + ($receiverName == null ? 43 : $receiverName.hashCode());
        Object $sendId = this.getSendId();
        result = result * PRIME + ($sendId == null ? 43 : $sendId.hashCode());
        Object $sendName = this.getSendName();
        result = result * PRIME + ($sendName == null ? 43 : $sendName.hashCode());
        Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        Object $sendTime = this.getSendTime();
        // Date.hashCode is derived from getTime(), the same millisecond instant that Date.equals
        // compares, so dates that are equal also hash the same.
        result = result * PRIME + ($sendTime == null ? 43 : $sendTime.hashCode());
        return result;
    }

    /**
     * Every field is printed, including the message content and receiver ids, so logging this
     * object writes them out in full.
     */
    public String toString() {
        // String concatenation turns a null reference into the text "null", so a null messageId
        // and a messageId holding the word "null" look the same in this output.
        return "GeminiRecordDataBO(recordId=" + this.getRecordId() + ", messageId=" + this.getMessageId() + ", taskId=" + this.getTaskId() + ", messageContent=" + this.getMessageContent() + ", sendType=" + this.getSendType() + ", receiver=" + this.getReceiver() + ", receiverName=" + this.getReceiverName() + ", sendId=" + this.getSendId() + ", sendName=" + this.getSendName() + ", sendStatus=" + this.getSendStatus() + ", sendTime=" + this.getSendTime() + ")";
    }
}
