/*
 * Carries one email request: recipients by address, user ID or user code, with title, content, a
 * template code and its JSON parameters.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 邮件实体
 *
 */
@Data
public class HttpEmailBO implements Serializable {

	/**
	 * Fixed, so Java serialization stays compatible when fields are added; changing it makes older
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 2066723051196840315L;

	/**
	 * 收件人
	 */
	private List<String> to;
	
	/**
	 * 内容
	 */	
	private String content;
	
	/**
	 * 标题
	 */
	private String title;
	
	
	/**
	 * 收件人用户ID（若存在收件人邮件地址填写空值）
	 */
	private List<String> toUserId;
	
	/**
	 * 收件人用户编码（若存在收件人邮件地址填写空值）
	 */
	private List<String> toUserCode;
	
	/**   
	 * 模板编码  
	 */    
	private String templateCode;
	
	/**  
	 * 模板参数
	 * json串
	 */    
	private String templateParas;	
	
	   /**
     * 扩展参数
     */
    private String extParas;	

}
