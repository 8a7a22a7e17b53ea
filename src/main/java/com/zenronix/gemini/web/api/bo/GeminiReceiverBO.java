/*
 * One message receiver: its identity and type, plus a separate contact field for each delivery
 * channel. Any of these fields may be null.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

/**
 * 消息接收方
 */
@Data
public class GeminiReceiverBO implements Serializable {

    private static final long serialVersionUID = -4475061582318064409L;

    @DocField(desc = "接收用户")
    private String receiverId;
    @DocField(desc = "接收用户名称")
    private String receiverName;
    @DocField(desc = "接收用户类型(0-角色 1-用户)")
    private Integer receiverType;
    /**
     * The SMS interval filter reads this number and sets it to null once the number is blocked, so
     * later steps see no mobile number for that receiver.
     */
    @DocField(desc = "手机号")
    private String mobileNumber;
    @DocField(desc = "邮箱")
    private String eMail;
    @DocField(desc = "微信")
    private String openId;
    @DocField(desc = "钉钉的userId")
    private String dingtalkUserId;
    @DocField(desc = "三方对象id")
    private String threePartyUserId;
    @DocField(desc = "三方对象编码")
    private String threePartyUserCode;
    @DocField(desc = "是否需要从会员中心填充(1-填充)")
    private Integer fillFlag;
}
