/*
 * Response to a send-type query, on top of the shared response base class. It holds two lists: one
 * of send-type data objects and one of plain send-type values. Nothing in the class ties the two
 * lists together; each is set and read on its own. equals and hashCode defer to the base class
 * first and then cover both lists, with null matching only null.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeDataBO;

import java.util.List;

/**
 * 发送方式响应BO
 */
public class GeminiSendTypeQryRspBO extends GeminiRspBaseBO {
    /**
     * Fixed version id, so serialized responses stay readable while the class shape is compatible.
     */
    private static final long serialVersionUID = -9127389718005221938L;
    /**
     * 发送方式列表
     */
    private List<GeminiSendTypeDataBO> sendTypeDataBOList;
    /**
     * 发送方式值列表
     */
    private List<String> sendTypeList;

    public GeminiSendTypeQryRspBO() {
    }

    /**
     * Checks run in order: canEqual, super.equals, sendTypeDataBOList, then sendTypeList. The
     * first mismatch returns false, so the second list is compared only when everything before it
     * matched.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GeminiSendTypeQryRspBO)) {
            return false;
        } else {
            GeminiSendTypeQryRspBO other = (GeminiSendTypeQryRspBO)o;
            // Letting the other object decide through canEqual keeps equality symmetric if a
            // subclass narrows canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                label37: {
                    Object this$sendTypeDataBOList = this.getSendTypeDataBOList();
                    Object other$sendTypeDataBOList = other.getSendTypeDataBOList();
                    if (this$sendTypeDataBOList == null) {
                        if (other$sendTypeDataBOList == null) {
                            break label37;
                        }
                    } else if (this$sendTypeDataBOList.equals(other$sendTypeDataBOList)) {
                        break label37;
                    }

                    return false;
                }

                Object this$sendTypeList = this.getSendTypeList();
                Object other$sendTypeList = other.getSendTypeList();
                if (this$sendTypeList == null) {
                    if (other$sendTypeList == null) {
                        return true;
                    }
                } else if (this$sendTypeList.equals(other$sendTypeList)) {
                    return true;
                }

                return false;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiSendTypeQryRspBO;
    }

    public int hashCode() {
        int PRIME = 59;
        // The base hash seeds the result, matching equals, which also consults the base class.
        // With base hash h and both lists null, the result is (h*59+43)*59+43.
        int result = super.hashCode();
        Object $sendTypeDataBOList = this.getSendTypeDataBOList();
        result = result * PRIME + ($sendTypeDataBOList == null ? 43 : $sendTypeDataBOList.hashCode());
        Object $sendTypeList = this.getSendTypeList();
        result = result * PRIME + ($sendTypeList == null ? 43 : $sendTypeList.hashCode());
        return result;
    }

    public List<GeminiSendTypeDataBO> getSendTypeDataBOList() {
        return this.sendTypeDataBOList;
    }

    public List<String> getSendTypeList() {
        return this.sendTypeList;
    }

    /**
     * The given list reference is stored as is, so later changes made by the caller show through
     * the getter and alter equals and hashCode.
     */
    public void setSendTypeDataBOList(final List<GeminiSendTypeDataBO> sendTypeDataBOList) {
        this.sendTypeDataBOList = sendTypeDataBOList;
    }

    public void setSendTypeList(final List<String> sendTypeList) {
        this.sendTypeList = sendTypeList;
    }

    /**
     * Only the two lists are printed; inherited response fields do not appear.
     */
    public String toString() {
        return "GeminiSendTypeQryRspBO(sendTypeDataBOList=" + this.getSendTypeDataBOList() + ", sendTypeList=" + this.getSendTypeList() + ")";
    }
}
