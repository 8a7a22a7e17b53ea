package com.zenronix.gemini.able;

import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;

/**
 * @Description 消息能力接口
 **/
public interface MessageAble {

	/**
	 * 获取能力ID
	 * @return 能力ID
	 */
	Long getMessageAbleId();

	/**
	 * 发送消息实现
	 * @param reqBO 消息内容
	 * @return 发送结果
	 */
	MessageSendRspBO sendMessage(MessageSendReqBO reqBO);

}
