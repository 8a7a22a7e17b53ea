/*
 * Holds the field values of a notification task as a plain request object: a caller fills it
 * through the setters, and later code reads the values back through the getters. Each field
 * carries DocField metadata, but nothing in this class checks the required flags or the numeric
 * codes, so a setter stores whatever it is given, null included. equals and hashCode both start
 * with the superclass result and then go through all 25 fields in the same order, so two instances
 * match only when the inherited state and every field agree. toString lists the same fields but
 * leaves out inherited state.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import java.util.List;

/**
 * The inherited equals and hashCode take part in this class's own equality, so any new field must
 * be added to equals, hashCode and toString together, or two equal objects could hash differently.
 */
public class GeminiTaskDuplicateReqBO extends GeminiReqBaseBO {
    /**
     * Fixes the version id that Java serialization writes for this class when the type is
     * serializable; changing it makes streams written under the old id fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3681175098009886037L;

    /**
     * Boxed Long, so an unset id is null rather than 0; equals treats null as equal only to null,
     * and hashCode maps null to 43.
     */
    @DocField(desc = "任务id", required = true)
    private Long taskId;

    @DocField(desc = "任务编码")
    private String taskCode;

    @DocField(desc = "任务名称", required = true)
    private String taskName;

    @DocField(desc ="通知类型Id", required = true)
    private Long typeId;

    /**
     * Compared with String.equals, so values that differ only in letter case or surrounding spaces
     * are unequal.
     */
    @DocField(desc ="推送方式", required = true)
    private String sendType;

    @DocField(desc ="第三方模板编码")
    private String thirdpartyTemplateId;

    /**
     * This and the other Integer codes are plain boxed numbers; a value outside the listed codes
     * is stored unchanged, and null and 0 are different values for equals.
     */
    @DocField(desc ="执行方式 0-手动 1-系统", required = true)
    private Integer executeWay;

    @DocField(desc ="是否单次执行 0-否 1-是")
    private Integer isSingle;

    /**
     * This class keeps templateId and the message title, content and HTML content side by side
     * whatever this code holds; none of them is cleared or required when the other mode is chosen.
     */
    @DocField(desc ="消息创建模式 1-基于模板 2-新建消息", required = true)
    private Integer messageCreatePattern;

    @DocField(desc ="通知模板Id")
    private Long templateId;

    @DocField(desc ="模板-消息标题")
    private String messageTitle;

    @DocField(desc ="模板-消息内容")
    private String messageContent;

    @DocField(desc ="模板-消息内容-富文本格式")
    private String messageContentHtml;

    /**
     * The list is kept by reference: the setter stores the caller's list and the getter hands the
     * same one back, so later changes made through either side show up here and change the equals
     * and hashCode results.
     */
    @DocField(desc ="模板-变量Id列表")
    private List<Long> variableIdList;

    @DocField(desc ="是否弹窗通知 0-否 1-是", required = true)
    private Integer isPopup;

    /**
     * A plain Integer with no unit conversion or range check in this class.
     */
    @DocField(desc ="弹窗自动关闭时间")
    private Integer popupTime;

    @DocField(desc ="所属模块编码", required = true)
    private String moduleCode;

    @DocField(desc ="所属模块名称", required = true)
    private String moduleName;

    /**
     * Like the other Integer codes, any value can be set here, including ones outside the four
     * listed states.
     */
    @DocField(desc ="状态 0-暂停中 1-开启中 2-推送中 3-完成", required = true)
    private Integer status;

    @DocField(desc ="备注")
    private String remark;

    /**
     * Compared with List.equals, so order matters: the same conditions in a different order make
     * two objects unequal, and each element's own equals decides whether two elements match.
     */
    @DocField(desc ="任务条件列表")
    private List<GeminiConditionDataBO> taskConditionList;

    /**
     * Same reference and ordering rules as taskConditionList; an empty list and null are different
     * values for equals, and hashCode adds 43 for null but 1 for an empty list, per the List
     * hashCode contract.
     */
    @DocField(desc ="推送对象", required = true)
    private List<GeminiTaskReceiverDataBO> taskReceiverList;

    /**
     * The three extension strings carry no meaning inside this class; they take part in equals,
     * hashCode and toString exactly like the named fields.
     */
    @DocField(desc ="扩展字段1")
    private String taskAttrValue1;

    @DocField(desc ="扩展字段2")
    private String taskAttrValue2;

    @DocField(desc ="扩展字段3")
    private String taskAttrValue3;

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same instance is equal to itself without any field being
        // compared.
        if (o == this) return true;
        // Also rejects null, since instanceof is false for null, and rejects any object that is
        // not this class or a subclass of it.
        if (!(o instanceof GeminiTaskDuplicateReqBO)) return false;
        final GeminiTaskDuplicateReqBO other = (GeminiTaskDuplicateReqBO) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type makes both a.equals(b) and b.equals(a) false, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // The inherited state must match too; two objects whose fields here are all equal still
        // compare unequal when the superclass equals says no.
        if (!super.equals(o)) return false;
        // Each field below follows the same null-safe pattern: both null counts as a match,
        // exactly one null is a mismatch, and otherwise the field's own equals decides; the first
        // mismatch returns false and later fields are not checked.
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        // Example: taskId 5L against 5L passes through Long.equals and moves on to taskCode, while
        // 5L against null returns false here.
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$taskCode = this.getTaskCode();
        final Object other$taskCode = other.getTaskCode();
        if (this$taskCode == null ? other$taskCode != null : !this$taskCode.equals(other$taskCode)) return false;
        final Object this$taskName = this.getTaskName();
        final Object other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        final Object this$typeId = this.getTypeId();
        final Object other$typeId = other.getTypeId();
        if (this$typeId == null ? other$typeId != null : !this$typeId.equals(other$typeId)) return false;
        final Object this$sendType = this.getSendType();
        final Object other$sendType = other.getSendType();
        if (this$sendType == null ? other$sendType != null : !this$sendType.equals(other$sendType)) return false;
        final Object this$thirdpartyTemplateId = this.getThirdpartyTemplateId();
        final Object other$thirdpartyTemplateId = other.getThirdpartyTemplateId();
        if (this$thirdpartyTemplateId == null ? other$thirdpartyTemplateId != null : !this$thirdpartyTemplateId.equals(other$thirdpartyTemplateId))
            return false;
        final Object this$executeWay = this.getExecuteWay();
        final Object other$executeWay = other.getExecuteWay();
        if (this$executeWay == null ? other$executeWay != null : !this$executeWay.equals(other$executeWay))
            return false;
        final Object this$isSingle = this.getIsSingle();
        final Object other$isSingle = other.getIsSingle();
        if (this$isSingle == null ? other$isSingle != null : !this$isSingle.equals(other$isSingle)) return false;
        final Object this$messageCreatePattern = this.getMessageCreatePattern();
        final Object other$messageCreatePattern = other.getMessageCreatePattern();
        if (this$messageCreatePattern == null ? other$messageCreatePattern != null : !this$messageCreatePattern.equals(other$messageCreatePattern))
            return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$messageTitle = this.getMessageTitle();
        final Object other$messageTitle = other.getMessageTitle();
        if (this$messageTitle == null ? other$messageTitle != null : !this$messageTitle.equals(other$messageTitle))
            return false;
        final Object this$messageContent = this.getMessageContent();
        final Object other$messageContent = other.getMessageContent();
        if (this$messageContent == null ? other$messageContent != null : !this$messageContent.equals(other$messageContent))
            return false;
        final Object this$messageContentHtml = this.getMessageContentHtml();
        final Object other$messageContentHtml = other.getMessageContentHtml();
        if (this$messageContentHtml == null ? other$messageContentHtml != null : !this$messageContentHtml.equals(other$messageContentHtml))
            return false;
        final Object this$variableIdList = this.getVariableIdList();
        final Object other$variableIdList = other.getVariableIdList();
        if (this$variableIdList == null ? other$variableIdList != null : !this$variableIdList.equals(other$variableIdList))
            return false;
        final Object this$isPopup = this.getIsPopup();
        final Object other$isPopup = other.getIsPopup();
        if (this$isPopup == null ? other$isPopup != null : !this$isPopup.equals(other$isPopup)) return false;
        final Object this$popupTime = this.getPopupTime();
        final Object other$popupTime = other.getPopupTime();
        if (this$popupTime == null ? other$popupTime != null : !this$popupTime.equals(other$popupTime)) return false;
        final Object this$moduleCode = this.getModuleCode();
        final Object other$moduleCode = other.getModuleCode();
        if (this$moduleCode == null ? other$moduleCode != null : !this$moduleCode.equals(other$moduleCode))
            return false;
        final Object this$moduleName = this.getModuleName();
        final Object other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$taskConditionList = this.getTaskConditionList();
        final Object other$taskConditionList = other.getTaskConditionList();
        if (this$taskConditionList == null ? other$taskConditionList != null : !this$taskConditionList.equals(other$taskConditionList))
            return false;
        final Object this$taskReceiverList = this.getTaskReceiverList();
        final Object other$taskReceiverList = other.getTaskReceiverList();
        if (this$taskReceiverList == null ? other$taskReceiverList != null : !this$taskReceiverList.equals(other$taskReceiverList))
            return false;
        final Object this$taskAttrValue1 = this.getTaskAttrValue1();
        final Object other$taskAttrValue1 = other.getTaskAttrValue1();
        if (this$taskAttrValue1 == null ? other$taskAttrValue1 != null : !this$taskAttrValue1.equals(other$taskAttrValue1))
            return false;
        final Object this$taskAttrValue2 = this.getTaskAttrValue2();
        final Object other$taskAttrValue2 = other.getTaskAttrValue2();
        if (this$taskAttrValue2 == null ? other$taskAttrValue2 != null : !this$taskAttrValue2.equals(other$taskAttrValue2))
            return false;
        final Object this$taskAttrValue3 = this.getTaskAttrValue3();
        final Object other$taskAttrValue3 = other.getTaskAttrValue3();
        if (this$taskAttrValue3 == null ? other$taskAttrValue3 != null : !this$taskAttrValue3.equals(other$taskAttrValue3))
            return false;
        // Reached only when the inherited check and all 25 field checks have passed.
        return true;
    }

    /**
     * A subclass that overrides this to test for its own type stops an instance of this class from
     * equaling an instance of that subclass, in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GeminiTaskDuplicateReqBO;
    }

    @Override
    public int hashCode() {
        // 59 multiplies the running value at each step and 43 is the fixed contribution of a null
        // field; the steps follow the same field order as equals, so equal objects build the same
        // value.
        final int PRIME = 59;
        // Seeding with the inherited hash ties it to super.equals: objects equal there and here
        // get the same hash, provided the superclass keeps its own hashCode consistent with its
        // equals.
        int result = super.hashCode();
        final Object $taskId = this.getTaskId();
        // Example: with an inherited hash of 1 and taskId 7L, this step gives 1*59 + 7 = 66, since
        // Long.hashCode(7) is 7; a null taskCode then gives 66*59 + 43 = 3937. The arithmetic is
        // int, so after a few steps it wraps on overflow without error.
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $taskCode = this.getTaskCode();
        result = result * PRIME + ($taskCode == null ? 43 : $taskCode.hashCode());
        final Object $taskName = this.getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        final Object $typeId = this.getTypeId();
        result = result * PRIME + ($typeId == null ? 43 : $typeId.hashCode());
        final Object $sendType = this.getSendType();
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        final Object $thirdpartyTemplateId = this.getThirdpartyTemplateId();
        result = result * PRIME + ($thirdpartyTemplateId == null ? 43 : $thirdpartyTemplateId.hashCode());
        final Object $executeWay = this.getExecuteWay();
        result = result * PRIME + ($executeWay == null ? 43 : $executeWay.hashCode());
        final Object $isSingle = this.getIsSingle();
        result = result * PRIME + ($isSingle == null ? 43 : $isSingle.hashCode());
        final Object $messageCreatePattern = this.getMessageCreatePattern();
        result = result * PRIME + ($messageCreatePattern == null ? 43 : $messageCreatePattern.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $messageTitle = this.getMessageTitle();
        result = result * PRIME + ($messageTitle == null ? 43 : $messageTitle.hashCode());
        final Object $messageContent = this.getMessageContent();
        result = result * PRIME + ($messageContent == null ? 43 : $messageContent.hashCode());
        final Object $messageContentHtml = this.getMessageContentHtml();
        result = result * PRIME + ($messageContentHtml == null ? 43 : $messageContentHtml.hashCode());
        final Object $variableIdList = this.getVariableIdList();
        result = result * PRIME + ($variableIdList == null ? 43 : $variableIdList.hashCode());
        final Object $isPopup = this.getIsPopup();
        result = result * PRIME + ($isPopup == null ? 43 : $isPopup.hashCode());
        final Object $popupTime = this.getPopupTime();
        result = result * PRIME + ($popupTime == null ? 43 : $popupTime.hashCode());
        final Object $moduleCode = this.getModuleCode();
        result = result * PRIME + ($moduleCode == null ? 43 : $moduleCode.hashCode());
        final Object $moduleName = this.getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $taskConditionList = this.getTaskConditionList();
        result = result * PRIME + ($taskConditionList == null ? 43 : $taskConditionList.hashCode());
        final Object $taskReceiverList = this.getTaskReceiverList();
        result = result * PRIME + ($taskReceiverList == null ? 43 : $taskReceiverList.hashCode());
        final Object $taskAttrValue1 = this.getTaskAttrValue1();
        result = result * PRIME + ($taskAttrValue1 == null ? 43 : $taskAttrValue1.hashCode());
        final Object $taskAttrValue2 = this.getTaskAttrValue2();
        result = result * PRIME + ($taskAttrValue2 == null ? 43 : $taskAttrValue2.hashCode());
        final Object $taskAttrValue3 = this.getTaskAttrValue3();
        result = result * PRIME + ($taskAttrValue3 == null ? 43 : $taskAttrValue3.hashCode());
        // Equal objects return the same value, but unequal ones may still collide, so a matching
        // hash alone does not mean two requests are equal.
        return result;
    }

    /**
     * Getters return the stored reference with no copying or defaulting, so null comes back for
     * any field that was never set.
     */
    public Long getTaskId() {
        return this.taskId;
    }

    public String getTaskCode() {
        return this.taskCode;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public Long getTypeId() {
        return this.typeId;
    }

    public String getSendType() {
        return this.sendType;
    }

    public String getThirdpartyTemplateId() {
        return this.thirdpartyTemplateId;
    }

    public Integer getExecuteWay() {
        return this.executeWay;
    }

    public Integer getIsSingle() {
        return this.isSingle;
    }

    public Integer getMessageCreatePattern() {
        return this.messageCreatePattern;
    }

    public Long getTemplateId() {
        return this.templateId;
    }

    public String getMessageTitle() {
        return this.messageTitle;
    }

    public String getMessageContent() {
        return this.messageContent;
    }

    public String getMessageContentHtml() {
        return this.messageContentHtml;
    }

    /**
     * Returns the same list object held in the field; changing its contents alters this object's
     * equality and hash, which matters when the object is already a key in a HashMap or an element
     * of a HashSet.
     */
    public List<Long> getVariableIdList() {
        return this.variableIdList;
    }

    public Integer getIsPopup() {
        return this.isPopup;
    }

    public Integer getPopupTime() {
        return this.popupTime;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getRemark() {
        return this.remark;
    }

    public List<GeminiConditionDataBO> getTaskConditionList() {
        return this.taskConditionList;
    }

    public List<GeminiTaskReceiverDataBO> getTaskReceiverList() {
        return this.taskReceiverList;
    }

    public String getTaskAttrValue1() {
        return this.taskAttrValue1;
    }

    public String getTaskAttrValue2() {
        return this.taskAttrValue2;
    }

    public String getTaskAttrValue3() {
        return this.taskAttrValue3;
    }

    /**
     * Setters assign directly with no validation or trimming, so the required flags in the
     * DocField annotations are not enforced in this class.
     */
    public void setTaskId(final Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskCode(final String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskName(final String taskName) {
        this.taskName = taskName;
    }

    public void setTypeId(final Long typeId) {
        this.typeId = typeId;
    }

    public void setSendType(final String sendType) {
        this.sendType = sendType;
    }

    public void setThirdpartyTemplateId(final String thirdpartyTemplateId) {
        this.thirdpartyTemplateId = thirdpartyTemplateId;
    }

    public void setExecuteWay(final Integer executeWay) {
        this.executeWay = executeWay;
    }

    public void setIsSingle(final Integer isSingle) {
        this.isSingle = isSingle;
    }

    public void setMessageCreatePattern(final Integer messageCreatePattern) {
        this.messageCreatePattern = messageCreatePattern;
    }

    public void setTemplateId(final Long templateId) {
        this.templateId = templateId;
    }

    public void setMessageTitle(final String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageContent(final String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageContentHtml(final String messageContentHtml) {
        this.messageContentHtml = messageContentHtml;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setVariableIdList(final List<Long> variableIdList) {
        this.variableIdList = variableIdList;
    }

    public void setIsPopup(final Integer isPopup) {
        this.isPopup = isPopup;
    }

    public void setPopupTime(final Integer popupTime) {
        this.popupTime = popupTime;
    }

    public void setModuleCode(final String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleName(final String moduleName) {
        this.moduleName = moduleName;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setTaskConditionList(final List<GeminiConditionDataBO> taskConditionList) {
        this.taskConditionList = taskConditionList;
    }

    public void setTaskReceiverList(final List<GeminiTaskReceiverDataBO> taskReceiverList) {
        this.taskReceiverList = taskReceiverList;
    }

    public void setTaskAttrValue1(final String taskAttrValue1) {
        this.taskAttrValue1 = taskAttrValue1;
    }

    public void setTaskAttrValue2(final String taskAttrValue2) {
        this.taskAttrValue2 = taskAttrValue2;
    }

    public void setTaskAttrValue3(final String taskAttrValue3) {
        this.taskAttrValue3 = taskAttrValue3;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in declaration order and prints null for unset fields;
        // lists print through their own toString, so element text depends on the element classes.
        // Inherited state is not included, and the full message content and HTML appear in the
        // output.
        return "GeminiTaskDuplicateReqBO(" +
                "taskId=" + this.getTaskId() +
                ", taskCode=" + this.getTaskCode() +
                ", taskName=" + this.getTaskName() +
                ", typeId=" + this.getTypeId() +
                ", sendType=" + this.getSendType() +
                ", thirdpartyTemplateId=" + this.getThirdpartyTemplateId() +
                ", executeWay=" + this.getExecuteWay() +
                ", isSingle=" + this.getIsSingle() +
                ", messageCreatePattern=" + this.getMessageCreatePattern() +
                ", templateId=" + this.getTemplateId() +
                ", messageTitle=" + this.getMessageTitle() +
                ", messageContent=" + this.getMessageContent() +
                ", messageContentHtml=" + this.getMessageContentHtml() +
                ", variableIdList=" + this.getVariableIdList() +
                ", isPopup=" + this.getIsPopup() +
                ", popupTime=" + this.getPopupTime() +
                ", moduleCode=" + this.getModuleCode() +
                ", moduleName=" + this.getModuleName() +
                ", status=" + this.getStatus() +
                ", remark=" + this.getRemark() +
                ", taskConditionList=" + this.getTaskConditionList() +
                ", taskReceiverList=" + this.getTaskReceiverList() +
                ", taskAttrValue1=" + this.getTaskAttrValue1() +
                ", taskAttrValue2=" + this.getTaskAttrValue2() +
                ", taskAttrValue3=" + this.getTaskAttrValue3() +
                ")";
    }
}
