/*
 * Unchecked exception that carries a message code beside its message; the three-argument
 * constructor also stores the message as the only element of args, while the two-argument one
 * leaves args null.
 */
package com.zenronix.gemini.exception;

public class GeminiBusinessException extends RuntimeException {

	private static final long serialVersionUID = 5071084210292550026L;
	private String msgCode;
	private String[] args;

	public String getMsgCode() {
		return this.msgCode;
	}

	public String[] getArgs() {
		return this.args;
	}

	public String getMsgInfo() {
		return this.getMessage();
	}

	public GeminiBusinessException(String msgId, String message) {
		super(message);
		this.msgCode = msgId;
	}

	public GeminiBusinessException(String msgId, String message, Throwable cause) {
		super(message, cause);
		this.args = new String[] { message };
		this.msgCode = msgId;
	}
}
