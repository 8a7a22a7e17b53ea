/*
 * Wraps a list of module data objects in the shared response base type. Equality and hashing fold
 * the base class result together with the list, while the text form shows only the list.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import java.util.List;

public class GeminiModuleQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -1468042232737711295L;

    private List<GeminiModuleDataBO> moduleDataBOList;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiModuleQryRspBO)) return false;
        final GeminiModuleQryRspBO other = (GeminiModuleQryRspBO) o;
        if (!other.canEqual(this)) return false;
        // The inherited check runs first, so equal lists alone do not make two responses equal.
        if (!super.equals(o)) return false;
        final Object this$moduleDataBOList = this.getModuleDataBOList();
        final Object other$moduleDataBOList = other.getModuleDataBOList();
        // List equality is ordered and element by element; a null list equals only another null
        // list.
        if (this$moduleDataBOList == null ? other$moduleDataBOList != null : !this$moduleDataBOList.equals(other$moduleDataBOList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiModuleQryRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeds the hash with the base result, then multiplies by 59 and adds the list hash, or 43
        // when the list is null.
        int result = super.hashCode();
        final Object $moduleDataBOList = this.getModuleDataBOList();
        result = result * PRIME + ($moduleDataBOList == null ? 43 : $moduleDataBOList.hashCode());
        return result;
    }

    public List<GeminiModuleDataBO> getModuleDataBOList() {
        return moduleDataBOList;
    }

    public void setModuleDataBOList(List<GeminiModuleDataBO> moduleDataBOList) {
        // Stores the caller's list reference, so later edits to that list change equality and
        // hash.
        this.moduleDataBOList = moduleDataBOList;
    }

    @Override
    public String toString() {
        return "GeminiModuleQryRspBO(moduleDataBOList=" + this.getModuleDataBOList() + ")";
    }
}
