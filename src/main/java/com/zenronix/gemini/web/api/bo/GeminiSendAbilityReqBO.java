/*
 * Carries the input for sending a message: a required task code plus optional send types, variable
 * values, receivers and sender details. It extends the shared request base, and Lombok's equals
 * and hashCode include the inherited fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 消息发送入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiSendAbilityReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 3519372712286411902L;

    @DocField(desc = "任务编码", required = true)
    private String taskCode;
    @DocField(desc = "发送方式")
    private List<String> sendType;
    /**
     * The variable values arrive as raw JSON text, and this class neither parses nor checks them.
     */
    @DocField(desc = "变量值(JSON对象)")
    private String data;
    @DocField(desc = "接收方列表")
    private List<GeminiReceiverBO> receivers;
    @DocField(desc = "会员中心查询透传参数")
    private String umcParam;
    @DocField(desc = "发送人")
    private String sendId;
    @DocField(desc = "发送人名称")
    private String sendName;
    @DocField(desc = "扩展参数")
    private String extendParamJson;
    @DocField(desc = "标题")
    private String title;
    @DocField(desc = "站内信消息权限字段")
    private Integer mark;
}
