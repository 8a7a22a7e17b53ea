/*
 * Response that holds a list of variable entries next to the inherited response fields. equals and
 * hashCode combine the base class result with the list. The accessors pass the same list reference
 * in and out, so the response and its callers share the list.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDataBO;

import java.util.List;

public class GeminiVariableListQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -812688095777707745L;

    private List<GeminiVariableDataBO> variableDataBOList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiVariableListQryRspBO)) {
            return false;
        }
        final GeminiVariableListQryRspBO other = (GeminiVariableListQryRspBO) o;
        // Lets a subclass that overrides canEqual reject this type, which keeps the relation
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$variableDataBOList = this.getVariableDataBOList();
        final Object other$variableDataBOList = other.getVariableDataBOList();
        // Each entry's own equals decides a match, compared position by position; null lists equal
        // only each other.
        if (this$variableDataBOList == null ? other$variableDataBOList != null : !this$variableDataBOList.equals(other$variableDataBOList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiVariableListQryRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $variableDataBOList = this.getVariableDataBOList();
        // Example: a base hash of 8 and an empty list (hash 1) give 8 * 59 + 1 = 473. Changing the
        // elements later changes the hash.
        result = result * PRIME + ($variableDataBOList == null ? 43 : $variableDataBOList.hashCode());
        return result;
    }

    public List<GeminiVariableDataBO> getVariableDataBOList() {
        // Changes made to the returned list also change this response.
        return variableDataBOList;
    }

    public void setVariableDataBOList(List<GeminiVariableDataBO> variableDataBOList) {
        this.variableDataBOList = variableDataBOList;
    }

    @Override
    public String toString() {
        // Each entry is rendered through its own toString; inherited fields are not shown.
        return "GeminiVariableListQryRspBO(variableDataBOList=" + this.getVariableDataBOList() + ")";
    }
}
