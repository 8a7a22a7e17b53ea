/*
 * Request for looking up dictionaries by a list of parent codes, built on the shared request base
 * class. Equality and hashing defer to the base class first and then add pCodes. Two requests
 * therefore match only if both the inherited state and the code list match.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import java.util.List;

/**
 * 字典查询请求BO
 */
public class GeminiQryDictionaryListReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = -7525988482765307002L;
    /**
     * 字典列表
     */
    @DocField(desc = "pCodes", required = true)
    private List<String> pCodes;

    public GeminiQryDictionaryListReqBO() {
    }

    /**
     * Checks run in order: canEqual, then super.equals, then pCodes. The lists compare element by
     * element in order, so the same codes listed in a different order make two requests unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GeminiQryDictionaryListReqBO)) {
            return false;
        } else {
            GeminiQryDictionaryListReqBO other = (GeminiQryDictionaryListReqBO)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                Object this$pCodes = this.getPCodes();
                Object other$pCodes = other.getPCodes();
                if (this$pCodes == null) {
                    if (other$pCodes == null) {
                        return true;
                    }
                } else if (this$pCodes.equals(other$pCodes)) {
                    return true;
                }

                return false;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiQryDictionaryListReqBO;
    }

    public int hashCode() {
        int PRIME = 59;
        // Starting from the base class hash keeps hashCode consistent with equals, which also
        // consults the base class.
        int result = super.hashCode();
        Object $pCodes = this.getPCodes();
        result = result * PRIME + ($pCodes == null ? 43 : $pCodes.hashCode());
        return result;
    }

    public List<String> getPCodes() {
        return this.pCodes;
    }

    public void setPCodes(final List<String> pCodes) {
        this.pCodes = pCodes;
    }

    /**
     * Only pCodes is printed; inherited fields are left out of the text.
     */
    public String toString() {
        return "GeminiQryDictionaryListReqBO(pCodes=" + this.getPCodes() + ")";
    }
}
