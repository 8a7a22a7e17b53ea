/*
 * Serializable data holder for one message recipient: id, name and type, plus per-channel
 * addresses (mobile, email, WeChat openId, DingTalk user id) and a third-party user id and code.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class MessageReceiverBO implements Serializable {

    /**
     * A fixed version id keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -8323940311687944898L;
    /**
     * 接收用户
     */
    private String receiverId;
    /**
     * 接收用户名称
     */
    private String receiverName;
    /**
     * 接收用户类型
     */
    private Integer receiverType;
    /**
     * 手机号
     */
    private String mobileNumber;

    /**
     * 邮箱
     */
    private String eMail;

    /**
     * 微信
     */
    private String openId;

    /**
     * 钉钉的userId
     */
    private String dingtalkUserId;

    /**
     * 三方对象id，用户传入门户用户id/中台用户id/mmc用户id
     */
    private String threePartyUserId;
    /**
     * 三方对象编码，传入门户用户编码、中台用户编码、mmc中没有编码
     */
    private String threePartyUserCode;
}
