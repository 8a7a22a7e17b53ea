/*
 * Holds the data for one message-sending task: ids, send types, template ids, receivers, filter
 * conditions, context parameters, and the message text with its popup variant. Callers fill it
 * through setters and read it back through getters. Neither setters nor getters validate or copy
 * anything, so the lists and the map stay the caller's own objects. equals and hashCode first
 * defer to the parent type, then compare or mix every instance field of this class in one fixed
 * order; toString prints only this class's fields.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.web.api.bo.GeminiReceiverBO;
import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;

import java.util.List;
import java.util.Map;

public class TaskBO extends GeminiReqBaseBO {

    /**
     * Java serialization uses this value when the type is serializable; changing it makes data
     * already serialized under the old value fail to read back.
     */
    private static final long serialVersionUID = 2467882906429853040L;
    /*任务号*/
    private Long taskId;
    /*消息发送类型*/
    private List<String> sendType;
    /*消息内容上下文参数*/
    private Map<String, String> valueMap;
    /*消息发送标识编码*/
    private String sendId;
    /*消息发送标识名称*/
    private String sendName;
    /*上下文整体内容Json*/
    private String extendParamJson;
    /*消息接收方*/
    private List<GeminiReceiverBO> receivers;
    /*消息发送方式*/
    private Integer executeWay;
    /**
     * Like mark below, this field has no constraint here; any Integer, including null, is stored
     * and takes part in equals, hashCode and toString.
     */
    private Integer isSingle;
    /*业务标识*/
    private String moduleCode;
    /*过滤条件*/
    private List<GeminiTaskConditionPO> taskConditionList;
    /*短信模版id*/
    private String messageTemplateId;
    /*邮件模版id*/
    private String emailTemplateId;
    /*消息查询流水号*/
    private Long recordId;
    /*消息标题*/
    private String messageTitle;
    /*弹窗消息标题*/
    private String title;
    /*消息内容*/
    private String messageContent;
    /*弹窗消息内容*/
    private String messageContentHtml;
    /*弹窗时间*/
    private Integer popupTime;
    /**
     * Null is a legal value and is treated as equal to another null by equals.
     */
    private Integer mark;

    /**
     * Two instances are equal only if the parent state matches and all twenty fields of this class
     * match pairwise, with two nulls counting as a match.
     */
    @Override
    public boolean equals(Object o) {
        // A same-reference shortcut that skips all field comparisons.
        if (o == this) return true;
        // Rejects null as well as foreign types, because instanceof is false for null.
        if (!(o instanceof TaskBO)) return false;
        final TaskBO other = (TaskBO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse equality with a plain TaskBO, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual(this)) return false;
        // The parent comparison runs before any field of this class, so a mismatch there ends the
        // check early.
        if (!super.equals(o)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        // The pattern used for every field: if this side is null, the other must also be null;
        // otherwise the field's own equals decides.
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$sendType = this.getSendType();
        final Object other$sendType = other.getSendType();
        if (this$sendType == null ? other$sendType != null : !this$sendType.equals(other$sendType)) return false;
        final Object this$valueMap = this.getValueMap();
        final Object other$valueMap = other.getValueMap();
        // Map equality ignores entry order, so two value maps with the same key/value pairs
        // inserted differently still count as equal.
        if (this$valueMap == null ? other$valueMap != null : !this$valueMap.equals(other$valueMap)) return false;
        final Object this$sendId = this.getSendId();
        final Object other$sendId = other.getSendId();
        if (this$sendId == null ? other$sendId != null : !this$sendId.equals(other$sendId)) return false;
        final Object this$sendName = this.getSendName();
        final Object other$sendName = other.getSendName();
        if (this$sendName == null ? other$sendName != null : !this$sendName.equals(other$sendName)) return false;
        final Object this$extendParamJson = this.getExtendParamJson();
        final Object other$extendParamJson = other.getExtendParamJson();
        if (this$extendParamJson == null ? other$extendParamJson != null : !this$extendParamJson.equals(other$extendParamJson))
            return false;
        final Object this$receivers = this.getReceivers();
        final Object other$receivers = other.getReceivers();
        // List equality is order-sensitive and delegates to each element's equals, so receivers in
        // a different order make the tasks unequal.
        if (this$receivers == null ? other$receivers != null : !this$receivers.equals(other$receivers)) return false;
        final Object this$executeWay = this.getExecuteWay();
        final Object other$executeWay = other.getExecuteWay();
        if (this$executeWay == null ? other$executeWay != null : !this$executeWay.equals(other$executeWay))
            return false;
        final Object this$isSingle = this.getIsSingle();
        final Object other$isSingle = other.getIsSingle();
        if (this$isSingle == null ? other$isSingle != null : !this$isSingle.equals(other$isSingle)) return false;
        final Object this$moduleCode = this.getModuleCode();
        final Object other$moduleCode = other.getModuleCode();
        if (this$moduleCode == null ? other$moduleCode != null : !this$moduleCode.equals(other$moduleCode))
            return false;
        final Object this$taskConditionList = this.getTaskConditionList();
        final Object other$taskConditionList = other.getTaskConditionList();
        // The filter conditions are compared element by element in order, using whatever equals
        // the condition type provides.
        if (this$taskConditionList == null ? other$taskConditionList != null : !this$taskConditionList.equals(other$taskConditionList))
            return false;
        final Object this$messageTemplateId = this.getMessageTemplateId();
        final Object other$messageTemplateId = other.getMessageTemplateId();
        if (this$messageTemplateId == null ? other$messageTemplateId != null : !this$messageTemplateId.equals(other$messageTemplateId))
            return false;
        final Object this$emailTemplateId = this.getEmailTemplateId();
        final Object other$emailTemplateId = other.getEmailTemplateId();
        if (this$emailTemplateId == null ? other$emailTemplateId != null : !this$emailTemplateId.equals(other$emailTemplateId))
            return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$messageTitle = this.getMessageTitle();
        final Object other$messageTitle = other.getMessageTitle();
        if (this$messageTitle == null ? other$messageTitle != null : !this$messageTitle.equals(other$messageTitle))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$messageContent = this.getMessageContent();
        final Object other$messageContent = other.getMessageContent();
        if (this$messageContent == null ? other$messageContent != null : !this$messageContent.equals(other$messageContent))
            return false;
        final Object this$messageContentHtml = this.getMessageContentHtml();
        final Object other$messageContentHtml = other.getMessageContentHtml();
        if (this$messageContentHtml == null ? other$messageContentHtml != null : !this$messageContentHtml.equals(other$messageContentHtml))
            return false;
        final Object this$popupTime = this.getPopupTime();
        final Object other$popupTime = other.getPopupTime();
        if (this$popupTime == null ? other$popupTime != null : !this$popupTime.equals(other$popupTime)) return false;
        final Object this$mark = this.getMark();
        final Object other$mark = other.getMark();
        if (this$mark == null ? other$mark != null : !this$mark.equals(other$mark)) return false;
        // Reached only when the parent state and all twenty fields have matched.
        return true;
    }

    /**
     * Subclasses that add state should override this so that a plain TaskBO never equals an
     * instance of the subclass.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TaskBO;
    }

    /**
     * The result must stay consistent with equals: any field added to one must be added to the
     * other. Because every field is mutable, changing a field after the object is stored in a
     * hash-based collection makes it unfindable there.
     */
    @Override
    public int hashCode() {
        // Each field step multiplies the running value by 59, then adds the field's hash.
        final int PRIME = 59;
        // Starting from the parent's hash ties the result to the same parent state that equals
        // checks.
        int result = super.hashCode();
        final Object $taskId = this.getTaskId();
        // A null field adds the fixed value 43 instead of a hash. For example, with a running
        // value of 1, taskId 5 gives 1*59+5 = 64, while a null taskId gives 1*59+43 = 102.
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $sendType = this.getSendType();
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        final Object $valueMap = this.getValueMap();
        result = result * PRIME + ($valueMap == null ? 43 : $valueMap.hashCode());
        final Object $sendId = this.getSendId();
        result = result * PRIME + ($sendId == null ? 43 : $sendId.hashCode());
        final Object $sendName = this.getSendName();
        result = result * PRIME + ($sendName == null ? 43 : $sendName.hashCode());
        final Object $extendParamJson = this.getExtendParamJson();
        result = result * PRIME + ($extendParamJson == null ? 43 : $extendParamJson.hashCode());
        final Object $receivers = this.getReceivers();
        result = result * PRIME + ($receivers == null ? 43 : $receivers.hashCode());
        final Object $executeWay = this.getExecuteWay();
        result = result * PRIME + ($executeWay == null ? 43 : $executeWay.hashCode());
        final Object $isSingle = this.getIsSingle();
        result = result * PRIME + ($isSingle == null ? 43 : $isSingle.hashCode());
        final Object $moduleCode = this.getModuleCode();
        result = result * PRIME + ($moduleCode == null ? 43 : $moduleCode.hashCode());
        final Object $taskConditionList = this.getTaskConditionList();
        result = result * PRIME + ($taskConditionList == null ? 43 : $taskConditionList.hashCode());
        final Object $messageTemplateId = this.getMessageTemplateId();
        result = result * PRIME + ($messageTemplateId == null ? 43 : $messageTemplateId.hashCode());
        final Object $emailTemplateId = this.getEmailTemplateId();
        result = result * PRIME + ($emailTemplateId == null ? 43 : $emailTemplateId.hashCode());
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $messageTitle = this.getMessageTitle();
        result = result * PRIME + ($messageTitle == null ? 43 : $messageTitle.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $messageContent = this.getMessageContent();
        result = result * PRIME + ($messageContent == null ? 43 : $messageContent.hashCode());
        final Object $messageContentHtml = this.getMessageContentHtml();
        result = result * PRIME + ($messageContentHtml == null ? 43 : $messageContentHtml.hashCode());
        final Object $popupTime = this.getPopupTime();
        result = result * PRIME + ($popupTime == null ? 43 : $popupTime.hashCode());
        final Object $mark = this.getMark();
        // The int arithmetic overflows and wraps silently over twenty rounds; that is harmless,
        // since only consistency with equals matters.
        result = result * PRIME + ($mark == null ? 43 : $mark.hashCode());
        // Equal objects produce equal results here because both methods walk the same fields;
        // unequal objects may still collide.
        return result;
    }

   /**
    * Getters return the stored references as they are, so a caller that mutates a returned list or
    * map changes this object's state and its hash.
    */
   public Long getTaskId() {
		return this.taskId;
	}
	public List<String> getSendType() {
		return this.sendType;
	}
	/**
	 * May return null when the value map was never set; callers must check before reading entries.
	 */
	public Map<String, String> getValueMap() {
		return this.valueMap;
	}
	public String getSendId() {
		return this.sendId;
	}
	public String getSendName() {
		return this.sendName;
	}

	public String getExtendParamJson() {
		return this.extendParamJson;
	}
	/**
	 * Returns the live receiver list, not a snapshot.
	 */
	public List<GeminiReceiverBO> getReceivers() {
		return this.receivers;
	}
	public Integer getExecuteWay() {
		return this.executeWay;
	}
	public Integer getIsSingle() {
		return this.isSingle;
	}
	public String getModuleCode() {
		return this.moduleCode;
	}
	public List<GeminiTaskConditionPO> getTaskConditionList() {
		return this.taskConditionList;
	}
	public String getMessageTemplateId() {
		return this.messageTemplateId;
	}
	public String getEmailTemplateId() {
		return this.emailTemplateId;
	}
	public Long getRecordId() {
		return this.recordId;
	}
	public String getMessageTitle() {
		return this.messageTitle;
	}
	public String getTitle() {
		return this.title;
	}
	public String getMessageContent() {
		return this.messageContent;
	}
	public String getMessageContentHtml() {
		return this.messageContentHtml;
	}
	public Integer getPopupTime() {
		return this.popupTime;
	}
	public Integer getMark() {
		return this.mark;
	}
	/**
	 * Setters store the argument directly, with no null check, range check or copy.
	 */
	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
	public void setSendType(List<String> sendType) {
		this.sendType = sendType;
	}
	/**
	 * The map is kept by reference, so later changes the caller makes to it show up in this
	 * object, in equals and in hashCode.
	 */
	public void setValueMap(Map<String, String> valueMap) {
		this.valueMap = valueMap;
	}
	public void setSendId(String sendId) {
		this.sendId = sendId;
	}
	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public void setExtendParamJson(String extendParamJson) {
		this.extendParamJson = extendParamJson;
	}
	/**
	 * The list is stored as given; a null or empty list is accepted without complaint.
	 */
	public void setReceivers(List<GeminiReceiverBO> receivers) {
		this.receivers = receivers;
	}
	public void setExecuteWay(Integer executeWay) {
		this.executeWay = executeWay;
	}
	public void setIsSingle(Integer isSingle) {
		this.isSingle = isSingle;
	}
	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}
	/**
	 * Stores the caller's list of condition objects unchanged.
	 */
	public void setTaskConditionList(List<GeminiTaskConditionPO> taskConditionList) {
		this.taskConditionList = taskConditionList;
	}
	public void setMessageTemplateId(String messageTemplateId) {
		this.messageTemplateId = messageTemplateId;
	}
	public void setEmailTemplateId(String emailTemplateId) {
		this.emailTemplateId = emailTemplateId;
	}
	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}
	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	public void setMessageContentHtml(String messageContentHtml) {
		this.messageContentHtml = messageContentHtml;
	}
	public void setPopupTime(Integer popupTime) {
		this.popupTime = popupTime;
	}
	public void setMark(Integer mark) {
		this.mark = mark;
	}
	/**
	 * Lists every field of this class in declaration order but leaves out the parent's state,
	 * which equals and hashCode do include. The full message text, the HTML content and the JSON
	 * context all appear in the output, so the result can be long.
	 */
	public String toString() {
		return "TaskBO(taskId=" + this.getTaskId() + ", sendType=" + this.getSendType() + ", valueMap=" + this.getValueMap() + ", sendId=" + this.getSendId() + ", sendName=" + this.getSendName() + ", extendParamJson=" + this.getExtendParamJson() + ", receivers=" + this.getReceivers() + ", executeWay=" + this.getExecuteWay() + ", isSingle=" + this.getIsSingle() + ", moduleCode=" + this.getModuleCode() + ", taskConditionList=" + this.getTaskConditionList() + ", messageTemplateId=" + this.getMessageTemplateId() + ", emailTemplateId=" + this.getEmailTemplateId() + ", recordId=" + this.getRecordId() + ", messageTitle=" + this.getMessageTitle() + ", title=" + this.getTitle() + ", messageContent=" + this.getMessageContent() + ", messageContentHtml=" + this.getMessageContentHtml() + ", popupTime=" + this.getPopupTime() + ", mark=" + this.getMark() + ")";
	}
}
