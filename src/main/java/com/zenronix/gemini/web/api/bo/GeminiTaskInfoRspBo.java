/*
 * Holds a task response with the task content and a list of failed task codes, alongside the base
 * response fields. Equality and hashing cover both fields plus the base class.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import java.util.List;

public class GeminiTaskInfoRspBo extends GeminiRspBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 任务内容
	 */
	private String taskInfo;
	
	
	/**
	 * 失败的taskCode列表
	 */
	private List<String> failTaskCodes;

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GeminiTaskInfoRspBo))
			return false;
		GeminiTaskInfoRspBo other = (GeminiTaskInfoRspBo) o;
		// canEqual is asked of the other object for symmetry, and the base fields are then
		// compared through super.equals before the local ones.
		if (!other.canEqual(this))
			return false;
		if (!super.equals(o))
			return false;
		Object this$taskInfo = getTaskInfo();
		Object other$taskInfo = other.getTaskInfo();
		if (this$taskInfo == null ? other$taskInfo != null : !this$taskInfo.equals(other$taskInfo))
			return false;
		Object this$failTaskCodes = getFailTaskCodes();
		Object other$failTaskCodes = other.getFailTaskCodes();
		// List equality follows the List contract and compares elements in order, so the same
		// codes in a different order make two responses unequal.
		return !(this$failTaskCodes == null ? other$failTaskCodes != null
				: !this$failTaskCodes.equals(other$failTaskCodes));
	}

	protected boolean canEqual(Object other) {
		return other instanceof GeminiTaskInfoRspBo;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = super.hashCode();
		Object $taskInfo = getTaskInfo();
		result = result * PRIME + ($taskInfo == null ? 43 : $taskInfo.hashCode());
		Object $failTaskCodes = getFailTaskCodes();
		return result * PRIME + ($failTaskCodes == null ? 43 : $failTaskCodes.hashCode());
	}

	public String getTaskInfo() {
		return this.taskInfo;
	}

	public List<String> getFailTaskCodes() {
		return this.failTaskCodes;
	}

	public void setTaskInfo(String taskInfo) {
		this.taskInfo = taskInfo;
	}

	/**
	 * The list is stored as given, without a copy, so later changes through the caller's reference
	 * show up in equals, hashCode and toString.
	 */
	public void setFailTaskCodes(List<String> failTaskCodes) {
		this.failTaskCodes = failTaskCodes;
	}

	public String toString() {
		return "GeminiTaskInfoRspBo(taskInfo=" + getTaskInfo() + ", failTaskCodes=" + getFailTaskCodes() + ")";
	}
}
