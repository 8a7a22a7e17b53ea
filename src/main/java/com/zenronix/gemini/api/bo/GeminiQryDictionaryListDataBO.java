/*
 * Carries one parent code together with its list of child dictionary entries as a plain
 * serializable value object. Two instances are equal when both pCode and dicLists match, with null
 * matching only null. hashCode is built from the same two fields, so equal objects always hash
 * alike.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.web.api.bo.GeminiDictionaryDataBO;

import java.io.Serializable;
import java.util.List;

/**
 * 字典列表转换BO
 */
public class GeminiQryDictionaryListDataBO implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable as long as the class shape remains
     * compatible.
     */
    private static final long serialVersionUID = -3010028392514437624L;
    /**
     * 主Code
     */
    private String pCode;
    /**
     * 子字典列表
     */
    private List<GeminiDictionaryDataBO> dicLists;

    public String getPCode() {
        return this.pCode;
    }

    public List<GeminiDictionaryDataBO> getDicLists() {
        return this.dicLists;
    }

    public void setPCode(final String pCode) {
        this.pCode = pCode;
    }

    public void setDicLists(final List<GeminiDictionaryDataBO> dicLists) {
        this.dicLists = dicLists;
    }

    /**
     * pCode is compared first, and a mismatch returns false before dicLists is read. Lists compare
     * element by element in order, so the result also depends on how GeminiDictionaryDataBO
     * implements equals.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GeminiQryDictionaryListDataBO)) {
            return false;
        } else {
            GeminiQryDictionaryListDataBO other = (GeminiQryDictionaryListDataBO)o;
            // Asking the other object's canEqual keeps the check symmetric when a subclass
            // overrides canEqual to refuse plain instances.
            if (!other.canEqual(this)) {
                return false;
            } else {
                label47: {
                    Object this$pCode = this.getPCode();
                    Object other$pCode = other.getPCode();
                    if (this$pCode == null) {
                        if (other$pCode == null) {
                            break label47;
                        }
                    } else if (this$pCode.equals(other$pCode)) {
                        break label47;
                    }

                    return false;
                }

                Object this$dicLists = this.getDicLists();
                Object other$dicLists = other.getDicLists();
                if (this$dicLists == null) {
                    if (other$dicLists != null) {
                        return false;
                    }
                } else if (!this$dicLists.equals(other$dicLists)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiQryDictionaryListDataBO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $pCode = this.getPCode();
        // A null field contributes 43 instead of a hash. With both fields null the result is
        // (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($pCode == null ? 43 : $pCode.hashCode());
        Object $dicLists = this.getDicLists();
        result = result * PRIME + ($dicLists == null ? 43 : $dicLists.hashCode());
        return result;
    }

    public String toString() {
        return "GeminiQryDictionaryListDataBO(pCode=" + this.getPCode() + ", dicLists=" + this.getDicLists() + ")";
    }
}
