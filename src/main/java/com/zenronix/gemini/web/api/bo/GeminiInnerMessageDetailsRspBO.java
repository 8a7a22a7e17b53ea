/*
 * Detail response for one in-app message that repeats all thirteen fields of
 * GeminiInnerMessageDataBO on top of the base response. callSuper makes equality include the
 * inherited fields. The two classes are separate, so a field added to one must also be added to
 * the other to keep list and detail output aligned.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 站内信详情响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageDetailsRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 6719253740391854180L;

    @DocField(desc = "消息ID")
    private Long messageId;
    @DocField(desc = "任务ID")
    private Long taskId;
    @DocField(desc = "消息标题")
    private String messageTitle;
    @DocField(desc = "消息内容")
    private String messageContent;
    @DocField(desc = "跳转地址")
    private String url;
    @DocField(desc = "发送人ID")
    private String sendId;
    @DocField(desc = "发送人名称")
    private String sendName;
    @DocField(desc = "接收人ID")
    private String receiverId;
    @DocField(desc = "接收人名称")
    private String receiverName;
    @DocField(desc = "接收人类型")
    private Integer receiverType;
    @DocField(desc = "状态 0未读 1已读")
    private Integer status;
    @DocField(desc = "标记")
    private Integer mark;
    @DocField(desc = "创建时间")
    private Date createTime;
}
