/*
 * Response that carries one list of templates beside the fields of GeminiRspBaseBO. equals,
 * hashCode and toString all read the list through its getter. The list is shared by reference with
 * whoever set it.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;

import java.util.List;

public class GeminiTemplatePageQryAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -2618148875101736296L;

    private List<GeminiTemplateDataBO> templateDataBoList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiTemplatePageQryAtomRspBO)) {
            return false;
        }
        final GeminiTemplatePageQryAtomRspBO other = (GeminiTemplatePageQryAtomRspBO) o;
        // Runs before the superclass check so a subclass with a narrower canEqual never compares
        // equal to this type.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited fields must match as well; whatever the base class compares is included here.
        if (!super.equals(o)) {
            return false;
        }
        final Object this$templateDataBoList = this.getTemplateDataBoList();
        final Object other$templateDataBoList = other.getTemplateDataBoList();
        // Element-by-element and order-sensitive comparison; the same templates in another order
        // are unequal.
        if (this$templateDataBoList == null ? other$templateDataBoList != null : !this$templateDataBoList.equals(other$templateDataBoList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiTemplatePageQryAtomRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $templateDataBoList = this.getTemplateDataBoList();
        // The hash changes whenever the list's contents change, so a mutated instance may not be
        // found in a hash-based set. A base hash of 6 with a null list gives 6 * 59 + 43 = 397.
        result = result * PRIME + ($templateDataBoList == null ? 43 : $templateDataBoList.hashCode());
        return result;
    }

    public List<GeminiTemplateDataBO> getTemplateDataBoList() {
        return templateDataBoList;
    }

    public void setTemplateDataBoList(List<GeminiTemplateDataBO> templateDataBoList) {
        // The reference is stored as given, and later changes by the caller are visible here.
        this.templateDataBoList = templateDataBoList;
    }

    @Override
    public String toString() {
        return "GeminiTemplatePageQryAtomRspBO(templateDataBoList=" + this.getTemplateDataBoList() + ")";
    }
}
