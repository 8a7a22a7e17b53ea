/*
 * Request object that carries a list of code strings on top of the shared request base type.
 * Equality and hashing check the base class first and then the list.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import java.util.List;

public class GeminiQryDictionaryListReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -7525988482765307002L;

    /**
     * The required flag is only annotation data here; nothing in this class rejects a null or
     * empty list.
     */
    @DocField(desc = "pCodes", required = true)
    private List<String> pCodes;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiQryDictionaryListReqBO)) return false;
        final GeminiQryDictionaryListReqBO other = (GeminiQryDictionaryListReqBO) o;
        if (!other.canEqual(this)) return false;
        // The inherited fields must also match, so equal code lists alone do not make two requests
        // equal.
        if (!super.equals(o)) return false;
        final Object this$pCodes = this.getPCodes();
        final Object other$pCodes = other.getPCodes();
        if (this$pCodes == null ? other$pCodes != null : !this$pCodes.equals(other$pCodes)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiQryDictionaryListReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeds the hash from the base class, then adds the list hash, or 43 when the list is
        // null, after multiplying by 59.
        int result = super.hashCode();
        final Object $pCodes = this.getPCodes();
        result = result * PRIME + ($pCodes == null ? 43 : $pCodes.hashCode());
        return result;
    }

    /**
     * Bean introspection names this property PCodes, because its first two letters are upper case.
     */
    public List<String> getPCodes() {
        return pCodes;
    }

    public void setPCodes(List<String> pCodes) {
        this.pCodes = pCodes;
    }

    @Override
    public String toString() {
        // Prints only the code list; inherited fields are not shown.
        return "GeminiQryDictionaryListReqBO(pCodes=" + this.getPCodes() + ")";
    }
}
