/*
 * Request that carries a list of variable ids along with the inherited request fields. Equality
 * and hashing combine the base class result with the list, so the ids and their order both count.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import java.util.List;

public class GeminiVariableListQryReqBO extends GeminiReqBaseBO {

    /**
     * Keep this value fixed while the fields stay compatible, so that earlier serialized requests
     * can still be read.
     */
    private static final long serialVersionUID = 2321592595408559218L;

    private List<Long> variableIdList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiVariableListQryReqBO)) {
            return false;
        }
        final GeminiVariableListQryReqBO other = (GeminiVariableListQryReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$variableIdList = this.getVariableIdList();
        final Object other$variableIdList = other.getVariableIdList();
        // Long compares by value, so equal ids match even when they are different objects. Order
        // and duplicates count: [1, 2] is not equal to [2, 1] or to [1, 2, 2].
        if (this$variableIdList == null ? other$variableIdList != null : !this$variableIdList.equals(other$variableIdList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiVariableListQryReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $variableIdList = this.getVariableIdList();
        // A base hash of 7 with a null id list gives 7 * 59 + 43 = 456.
        result = result * PRIME + ($variableIdList == null ? 43 : $variableIdList.hashCode());
        return result;
    }

    public List<Long> getVariableIdList() {
        // Returns the stored list itself, so callers adding ids change this request.
        return variableIdList;
    }

    public void setVariableIdList(List<Long> variableIdList) {
        // Null and empty lists are kept as given and are not equal to each other.
        this.variableIdList = variableIdList;
    }

    @Override
    public String toString() {
        return "GeminiVariableListQryReqBO(variableIdList=" + this.getVariableIdList() + ")";
    }
}
