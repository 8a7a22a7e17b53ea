/*
 * Groups a code string with the list of dictionary data objects that belongs to it. The class has
 * no base type, so equality and hashing use only these two fields, in that order. The list is
 * stored and returned as the same reference, with no copy.
 */
package com.zenronix.gemini.web.api.bo;

import java.io.Serializable;
import java.util.List;

public class GeminiQryDictionaryListDataBO implements Serializable {

    /**
     * Keeping this value fixed lets serialized instances stay readable after recompiling; changing
     * it breaks reading earlier streams.
     */
    private static final long serialVersionUID = -3010028392514437624L;

    /** 父级字典编码 */
    private String pCode;
    /** 字典列表  */
    private List<GeminiDictionaryDataBO> dicLists;

    /**
     * Bean introspection keeps the name as PCode when the first two letters are upper case, so
     * tools working from getters see a property named PCode rather than pCode.
     */
    public String getPCode() {
        return pCode;
    }

    public List<GeminiDictionaryDataBO> getDicLists() {
        return dicLists;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public void setDicLists(List<GeminiDictionaryDataBO> dicLists) {
        this.dicLists = dicLists;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiQryDictionaryListDataBO)) return false;
        final GeminiQryDictionaryListDataBO other = (GeminiQryDictionaryListDataBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$pCode = this.getPCode();
        final Object other$pCode = other.getPCode();
        // A null code equals only another null code.
        if (this$pCode == null ? other$pCode != null : !this$pCode.equals(other$pCode)) return false;
        final Object this$dicLists = this.getDicLists();
        final Object other$dicLists = other.getDicLists();
        // Lists compare in order, so the same entries in another order make the objects unequal.
        if (this$dicLists == null ? other$dicLists != null : !this$dicLists.equals(other$dicLists)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiQryDictionaryListDataBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pCode = this.getPCode();
        result = result * PRIME + ($pCode == null ? 43 : $pCode.hashCode());
        final Object $dicLists = this.getDicLists();
        // With both fields null the result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($dicLists == null ? 43 : $dicLists.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GeminiQryDictionaryListDataBO(pCode=" + this.getPCode() + ", dicLists=" + this.getDicLists() + ")";
    }
}
