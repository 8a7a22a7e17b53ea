/*
 * Serializable request payload for sending one message to a list of MessageReceiverBO recipients,
 * carrying plain and HTML content, sender, popup time, template codes, template replacement
 * values, extra JSON and a token; it holds data only and runs no logic itself.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class MessageSendReqBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 3551179422880126625L;
    /**
     * 消息id，客户端人为不允许重复
     */
    private String messageId;
    /**
     * 消息任务id，系统处理唯一id
     */
    private Long taskId;
    /**
     * 消息标题,只用于系统自用
     */
    private String messageTitle;
    /**
     * 邮件标题
     */
    private String title;
    /**
     * 消息内容
     */
    private String messageContent;
    /**
     * 消息模板（邮件）
     */
    private String messageContentHtml;
    /**
     * 消息发送方
     */
    private String sendId;
    /**
     * 消息发送方名称
     */
    private String sendName;
    /**
     * 弹屏时间
     */
    private Integer popupTime;
    /**
     * 接收人
     */
    private List<MessageReceiverBO> receivers;
    /**
     * 模板替换参数
     */
    private Map<String, String> valueMap;
    /**
     * 附加json参数(key,value)
     */
    private String extendParamJson;
    /**
     * 验证秘钥
     */
    private String token;
    /**
     * 微信/钉钉发送时需要的模板编号
     */
    private String thirdTemplateId;
    /**
     * 模板内容编码
     */
    private String messageTemplateId;
    /**
     * 邮件内容模板编码
     */
    private String emailTemplateId;
    /**
     * 消息类型
     */
    private Integer mark;

}
