/*
 * Carries the input for sending a notification: the task to send for, variable values, receivers,
 * sender identity, send types, title and further options. Lombok @Data generates the accessors.
 * @EqualsAndHashCode(callSuper = true) makes equality and hashing include the fields inherited
 * from GeminiReqBaseBO. @DocField attaches descriptions to fields and marks taskId and sendId as
 * required.
 */
package com.zenronix.gemini.comb.api.bo;

import com.zenronix.gemini.web.api.bo.GeminiReceiverBO;
import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * @description: 通知发送入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiSendCombServiceReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -8672989239806928523L;
    @DocField(desc = "任务ID",required = true)
    private Long taskId;
    @DocField(desc = "<变量编码，变量值>")
    private Map<String, String> valueMap;
    @DocField(desc = "接受方列表")
    private List<GeminiReceiverBO> receivers;
    @DocField(desc = "发送人",required = true)
    private String sendId;
    @DocField(desc = "发送人名称" )
    private String sendName;
    @DocField(desc = "发送方式")
    private List<String> sendType;
    @DocField(desc = "扩展参数")
    private String extendParamJson;
    @DocField(desc = "标题" )
    private String title;
    private String moduleCode;
    private Integer executeWay;
    private Integer isSingle;
    private Integer popupTime;
    @DocField(desc = "原标记字段，现用作站内信消息权限字段")
    private Integer mark;

}
