/*
 * Request that changes in-app message status for a given user or receiver. operationWay picks the
 * action, and messageIds names the messages it applies to. None of the fields carries a required
 * flag.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 站内信状态编辑请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageEditStatusReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 5310276148526339020L;

    @DocField(desc = "用户ID")
    private String userId;
    @DocField(desc = "接收人ID")
    private String receiverId;
    @DocField(desc = "操作方式 1已读 2删除 3全部已读")
    private Integer operationWay;
    @DocField(desc = "消息ID列表")
    private List<Long> messageIds;
}
