/*
 * Popup message as returned in paged and list queries, tied to a task and a receiver, with a
 * display duration and a push status. Unlike GeminiPopupMessageDataBO, it also carries popupId,
 * status and createTime.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 弹窗消息
 */
@Data
public class GeminiPopupMessageBO implements Serializable {

    private static final long serialVersionUID = -5293108735260413977L;

    @DocField(desc = "弹窗ID")
    private Long popupId;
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
    /**
     * popupTime is a plain Integer, and this class states no unit for it.
     */
    @DocField(desc = "弹窗时长")
    private Integer popupTime;
    @DocField(desc = "推送状态 1待推送 0已推送")
    private Integer status;
    @DocField(desc = "创建时间")
    private Date createTime;
}
