/*
 * Carries a task request made of a code, the task content and an overwrite flag, on top of the
 * base request fields. Equality and hashing cover all three fields plus whatever the base class
 * compares.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

public class GeminiTaskInfoReqBo extends GeminiReqBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * key,唯一标识
	 */
	private String taskCode;
	
	/**
	 * 任务内容
	 */
	private String taskInfo;
	
	/**
	 * 1 强行覆盖
	 */
	private Integer isOverwrite;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GeminiTaskInfoReqBo))
			return false;
		GeminiTaskInfoReqBo other = (GeminiTaskInfoReqBo) o;
		// The reverse canEqual call keeps equality symmetric: if a subclass overrides canEqual to
		// reject this type, both directions return false.
		if (!other.canEqual(this))
			return false;
		// Base-class fields are compared before the local ones, so two requests with the same task
		// data but different base fields are unequal.
		if (!super.equals(o))
			return false;
		Object this$taskCode = getTaskCode();
		Object other$taskCode = other.getTaskCode();
		// Null-safe comparison: two null codes match, but a null and a non-null code do not.
		if (this$taskCode == null ? other$taskCode != null : !this$taskCode.equals(other$taskCode))
			return false;
		Object this$taskInfo = getTaskInfo();
		Object other$taskInfo = other.getTaskInfo();
		if (this$taskInfo == null ? other$taskInfo != null : !this$taskInfo.equals(other$taskInfo))
			return false;
		Object this$isOverwrite = getIsOverwrite();
		Object other$isOverwrite = other.getIsOverwrite();
		return !(this$isOverwrite == null ? other$isOverwrite != null : !this$isOverwrite.equals(other$isOverwrite));
	}

	protected boolean canEqual(Object other) {
		return other instanceof GeminiTaskInfoReqBo;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		// Each field is folded in as result*59 plus its hash, or 43 for null. For example, with a
		// base hash of 1 and all three fields null: 1*59+43=102, then 6061, then 357642. Int
		// overflow simply wraps.
		int result = super.hashCode();
		Object $taskCode = getTaskCode();
		result = result * PRIME + ($taskCode == null ? 43 : $taskCode.hashCode());
		Object $taskInfo = getTaskInfo();
		result = result * PRIME + ($taskInfo == null ? 43 : $taskInfo.hashCode());
		Object $isOverwrite = getIsOverwrite();
		return result * PRIME + ($isOverwrite == null ? 43 : $isOverwrite.hashCode());
	}

	public String getTaskCode() {
		return this.taskCode;
	}

	public String getTaskInfo() {
		return this.taskInfo;
	}

	public Integer getIsOverwrite() {
		return this.isOverwrite;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public void setTaskInfo(String taskInfo) {
		this.taskInfo = taskInfo;
	}

	public void setIsOverwrite(Integer isOverwrite) {
		this.isOverwrite = isOverwrite;
	}

	/**
	 * Shows only this class's three fields, not the base-class ones, and prints taskInfo in full.
	 */
	public String toString() {
		return "GeminiTaskInfoReqBo(taskCode=" + getTaskCode() + ", taskInfo=" + getTaskInfo() + ", isOverwrite="
				+ getIsOverwrite() + ")";
	}
}
