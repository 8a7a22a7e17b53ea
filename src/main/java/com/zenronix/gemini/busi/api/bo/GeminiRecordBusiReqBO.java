/*
 * Input for storing one send record: message and task identifiers, content, the recipient's
 * contact details per channel, and who sent it.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 新增发送记录入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -2158394317710485533L;

    /*消息记录ID*/
    private Long recordId;
    /*消息ID*/
    private String messageId;
    /*任务ID*/
    private Long taskId;
    /*消息内容*/
    private String messageContent;
    /*发送渠道类型列表*/
    private List<String> sendType;
    /*接收人*/
    private String receiver;
    /*接收人名称*/
    private String receiverName;
    /*手机号*/
    private String mobileNumber;
    /*电子邮件*/
    private String email;
    /*微信*/
    private String touser;
    /*发送人*/
    private String sendId;
    /*发送人名称*/
    private String sendName;
    /*发送状态*/
    private Integer sendStatus;
    /*发送时间*/
    private Date sendTime;
    /*发送结果描述*/
    private String resultDesc;
}
