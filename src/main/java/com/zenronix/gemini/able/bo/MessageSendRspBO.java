/*
 * Carries a send result as a response code and description; Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description 发送消息响应BO
 **/
@Data
public class MessageSendRspBO implements Serializable {
	private static final long serialVersionUID = -8400904704816783416L;

	/**
	 * 响应码
	 */
	private String respCode;
	
	/**
	 * 响应描述
	 */
	private String respDesc;
}
