/*
 * Request to change a template's status or delete it, carrying the template id, the target status
 * and a call-way code on top of the base request fields. The class only holds and compares these
 * values and does not check them. Equality and hashCode walk the fields in the same order, so
 * equal objects hash alike.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

/**
 * 禁用启用 删除模板
 *
 */
public class GeminiTemplateEditStatusReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 6540583005469655806L;
    /**
     * Only the documentation metadata marks the id as required; nothing in this class rejects a
     * null id.
     */
    @DocField(desc = "模板Id",required = true)
    private Long templateId;
    @DocField(desc = "状态",required = true)
    private Integer status;
    /**
     * Held and compared as text, so "0" and " 0" count as different values.
     */
    @DocField(desc = "调用途径 0：删除接口 1：修改状态接口")
    private String callWay;

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GeminiTemplateEditStatusReqBO))
            return false;
        GeminiTemplateEditStatusReqBO other = (GeminiTemplateEditStatusReqBO) o;
        // canEqual is asked of the other object so that a subclass that narrows canEqual cannot be
        // equal to this class in one direction only.
        if (!other.canEqual(this))
            return false;
        if (!super.equals(o))
            return false;
        Object this$templateId = getTemplateId(), other$templateId = other.getTemplateId();
        if ((this$templateId == null) ? (other$templateId != null) : !this$templateId.equals(other$templateId))
            return false;
        Object this$status = getStatus(), other$status = other.getStatus();
        if ((this$status == null) ? (other$status != null) : !this$status.equals(other$status))
            return false;
        Object this$callWay = getCallWay(), other$callWay = other.getCallWay();
        return !((this$callWay == null) ? (other$callWay != null) : !this$callWay.equals(other$callWay));
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiTemplateEditStatusReqBO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $templateId = getTemplateId();
        // Each step multiplies the running hash by 59 and adds the field hash, or 43 for null. For
        // example, base hash 0, templateId 7L, status 1 and callWay null give 7*59+1=414, then
        // 414*59+43=24469.
        result = result * PRIME + (($templateId == null) ? 43 : $templateId.hashCode());
        Object $status = getStatus();
        result = result * PRIME + (($status == null) ? 43 : $status.hashCode());
        Object $callWay = getCallWay();
        return result * PRIME + (($callWay == null) ? 43 : $callWay.hashCode());
    }

    public Long getTemplateId() {
        return this.templateId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getCallWay() {
        return this.callWay;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCallWay(String callWay) {
        this.callWay = callWay;
    }

    public String toString() {
        // Shows only the three local fields; base-class fields are left out.
        return "GeminiTemplateEditStatusReqBO(templateId=" + getTemplateId() + ", status=" + getStatus() + ", callWay=" + getCallWay() + ")";
    }
}
