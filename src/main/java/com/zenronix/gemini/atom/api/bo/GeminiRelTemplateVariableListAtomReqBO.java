/*
 * Request that carries one relTemplateVariableData value on top of the fields inherited from
 * GeminiReqBaseBO. Equality and hashing cover both the inherited state and that value, so two
 * requests match only when both agree.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;

public class GeminiRelTemplateVariableListAtomReqBO extends GeminiReqBaseBO {

    /**
     * Keep this value fixed while the fields stay compatible; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2285251056726028480L;

    private GeminiRelTemplateVariableDataBO relTemplateVariableData;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiRelTemplateVariableListAtomReqBO)) {
            return false;
        }
        final GeminiRelTemplateVariableListAtomReqBO other = (GeminiRelTemplateVariableListAtomReqBO) o;
        // The other object is asked whether it accepts this one, which keeps equality symmetric if
        // a subclass overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$relTemplateVariableData = this.getRelTemplateVariableData();
        final Object other$relTemplateVariableData = other.getRelTemplateVariableData();
        // Null on both sides counts as equal; null on only one side makes the requests unequal.
        if (this$relTemplateVariableData == null ? other$relTemplateVariableData != null : !this$relTemplateVariableData.equals(other$relTemplateVariableData)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiRelTemplateVariableListAtomReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $relTemplateVariableData = this.getRelTemplateVariableData();
        // Example: with a base hash of 10 and no data set, the result is 10 * 59 + 43 = 633.
        // Larger values wrap in int arithmetic.
        result = result * PRIME + ($relTemplateVariableData == null ? 43 : $relTemplateVariableData.hashCode());
        return result;
    }

    public GeminiRelTemplateVariableDataBO getRelTemplateVariableData() {
        return relTemplateVariableData;
    }

    public void setRelTemplateVariableData(GeminiRelTemplateVariableDataBO relTemplateVariableData) {
        this.relTemplateVariableData = relTemplateVariableData;
    }

    @Override
    public String toString() {
        // Only the own field is printed; inherited fields are left out.
        return "GeminiRelTemplateVariableListAtomReqBO(relTemplateVariableData=" + this.getRelTemplateVariableData() + ")";
    }
}
