/*
 * Response that holds a list of relTemplateVariableData entries beside whatever GeminiRspBaseBO
 * contributes. equals and hashCode combine the inherited result with the list. The setter stores
 * the caller's reference and the getter returns that same reference, so the list is shared rather
 * than owned.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;

import java.util.List;

public class GeminiRelTemplateVariableListAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3290232705937854509L;

    private List<GeminiRelTemplateVariableDataBO> relTemplateVariableDataBoList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiRelTemplateVariableListAtomRspBO)) {
            return false;
        }
        final GeminiRelTemplateVariableListAtomRspBO other = (GeminiRelTemplateVariableListAtomRspBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // This check runs only after the type checks pass, so the inherited fields must also match
        // before the list is compared.
        if (!super.equals(o)) {
            return false;
        }
        final Object this$relTemplateVariableDataBoList = this.getRelTemplateVariableDataBoList();
        final Object other$relTemplateVariableDataBoList = other.getRelTemplateVariableDataBoList();
        // List equality is element by element and in order, so the same entries in another order
        // make two responses unequal. Two null lists are equal.
        if (this$relTemplateVariableDataBoList == null ? other$relTemplateVariableDataBoList != null : !this$relTemplateVariableDataBoList.equals(other$relTemplateVariableDataBoList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiRelTemplateVariableListAtomRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $relTemplateVariableDataBoList = this.getRelTemplateVariableDataBoList();
        // The list's hash follows its elements, so changing the list after this object is placed
        // in a hash-based collection breaks lookups. A null list adds 43.
        result = result * PRIME + ($relTemplateVariableDataBoList == null ? 43 : $relTemplateVariableDataBoList.hashCode());
        return result;
    }

    public List<GeminiRelTemplateVariableDataBO> getRelTemplateVariableDataBoList() {
        // Callers that modify the returned list change this response's state and its hash.
        return relTemplateVariableDataBoList;
    }

    public void setRelTemplateVariableDataBoList(List<GeminiRelTemplateVariableDataBO> relTemplateVariableDataBoList) {
        this.relTemplateVariableDataBoList = relTemplateVariableDataBoList;
    }

    @Override
    public String toString() {
        return "GeminiRelTemplateVariableListAtomRspBO(relTemplateVariableDataBoList=" + this.getRelTemplateVariableDataBoList() + ")";
    }
}
