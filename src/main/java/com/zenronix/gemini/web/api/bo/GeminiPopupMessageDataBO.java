/*
 * Data for a new popup message. It has the same content, receiver and duration fields as
 * GeminiPopupMessageBO but no popupId, status or createTime, so a new entry's identity, push state
 * and timestamp are not set through this class.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

/**
 * 弹窗消息数据（新增）
 */
@Data
public class GeminiPopupMessageDataBO implements Serializable {

    private static final long serialVersionUID = 7398056213461795210L;

    @DocField(desc = "任务ID")
    private Long taskId;
    @DocField(desc = "消息标题")
    private String messageTitle;
    @DocField(desc = "消息内容")
    private String messageContent;
    @DocField(desc = "接收人ID")
    private String receiverId;
    @DocField(desc = "接收人名称")
    private String receiverName;
    @DocField(desc = "接收人类型")
    private Integer receiverType;
    @DocField(desc = "弹窗时长")
    private Integer popupTime;
}
