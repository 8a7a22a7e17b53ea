/*
 * Response carrying a list of template data entries on top of the base response fields. Equality
 * and hashing compare the whole list together with the base fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import java.util.List;

/**
 * 模板列表
 *
 */
public class GeminiTemplateListQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -5446955398629944146L;
    @DocField(desc = "模板列表")
    private List<GeminiTemplateDataBO> templateDataList;

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GeminiTemplateListQryRspBO))
            return false;
        GeminiTemplateListQryRspBO other = (GeminiTemplateListQryRspBO) o;
        // The reverse canEqual keeps equality symmetric with subclasses, and super.equals then
        // compares the base response fields.
        if (!other.canEqual(this))
            return false;
        if (!super.equals(o))
            return false;
        Object this$templateDataList = getTemplateDataList(), other$templateDataList = other.getTemplateDataList();
        // A null list equals only another null list, and an empty list is not equal to null.
        return !((this$templateDataList == null) ? (other$templateDataList != null) : !this$templateDataList.equals(other$templateDataList));
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiTemplateListQryRspBO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $templateDataList = getTemplateDataList();
        // A null list adds 43, while an empty list adds the List hash of 1, so null and empty
        // lists hash differently.
        return result * PRIME + (($templateDataList == null) ? 43 : $templateDataList.hashCode());
    }

    public List<GeminiTemplateDataBO> getTemplateDataList() {
        return this.templateDataList;
    }

    /**
     * The list is kept by reference, so changes made through it later alter this object's equality
     * and hash.
     */
    public void setTemplateDataList(List<GeminiTemplateDataBO> templateDataList) {
        this.templateDataList = templateDataList;
    }

    public String toString() {
        return "GeminiTemplateListQryRspBO(templateDataList=" + getTemplateDataList() + ")";
    }
}
