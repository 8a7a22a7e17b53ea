/*
 * Carries one WeChat template message: recipient openid, template id, link and mini-program info,
 * named template values, and the stored record id, send platform and client IP.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class WechatDataBo implements Serializable {

    /**
     * Serializing an instance also serializes the data map, so each WechatTemplateDataBo value
     * must be Serializable or writing fails.
     */
    private static final long serialVersionUID = 1939799011574522910L;

    /**
     * 接收方的微信openid
     */
    private String touser;

    /**
     * 模板id
     */
    private String templateId;

    /**
     * url信息
     */
    private String url;

    /**
     * miniprogram信息
     */
    private String miniProgram;

    /**
     * 推送的数据列表
     */
    private Map<String, WechatTemplateDataBo> data;


    /*
        消息存表的id
     */
    private Long recievedId;
    /**
     * 发送平台
     */
    private Integer sendPlatform;

    /**
     * 客户端ip地址
     */
    private String userIp;

}
