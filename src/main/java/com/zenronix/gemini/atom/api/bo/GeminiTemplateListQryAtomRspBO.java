/*
 * Holds the list of templates returned together with the inherited response fields. The setter
 * stores the caller's list without copying it, and equals and hashCode both reach that list
 * through the getter, so a change made through either reference shows up in comparisons.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;

import java.util.List;

/**
 * 模版列表查询返回 BO
 */
public class GeminiTemplateListQryAtomRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 9093360673701600256L;

    private List<GeminiTemplateDataBO> templateDataList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiTemplateListQryAtomRspBO)) {
            return false;
        }
        final GeminiTemplateListQryAtomRspBO other = (GeminiTemplateListQryAtomRspBO) o;
        // Lets a subclass that overrides canEqual refuse equality with this type, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$templateDataList = this.getTemplateDataList();
        final Object other$templateDataList = other.getTemplateDataList();
        // Two lists are equal only with the same templates in the same order; null equals only
        // null.
        if (this$templateDataList == null ? other$templateDataList != null : !this$templateDataList.equals(other$templateDataList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiTemplateListQryAtomRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $templateDataList = this.getTemplateDataList();
        // A base hash of 5 combined with an empty list (hash 1) gives 5 * 59 + 1 = 296. Overflow
        // wraps silently in int arithmetic.
        result = result * PRIME + ($templateDataList == null ? 43 : $templateDataList.hashCode());
        return result;
    }

    public List<GeminiTemplateDataBO> getTemplateDataList() {
        // The returned list is this response's own state, so edits to it affect equals and
        // hashCode.
        return templateDataList;
    }

    public void setTemplateDataList(List<GeminiTemplateDataBO> templateDataList) {
        this.templateDataList = templateDataList;
    }

    @Override
    public String toString() {
        // Inherited fields are omitted from the text.
        return "GeminiTemplateListQryAtomRspBO(templateDataList=" + this.getTemplateDataList() + ")";
    }
}
