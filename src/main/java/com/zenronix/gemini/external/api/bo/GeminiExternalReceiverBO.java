/*
 * Holds one receiver's ID, name, mobile number, email and openId as returned by the external
 * member lookup.
 */
package com.zenronix.gemini.external.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 会员中心返回的接收方
 */
@Data
public class GeminiExternalReceiverBO implements Serializable {

    private static final long serialVersionUID = -5392208785301459717L;

    private String receiverId;

    private String receiverName;

    private String mobileNumber;

    private String eMail;

    private String openId;
}
