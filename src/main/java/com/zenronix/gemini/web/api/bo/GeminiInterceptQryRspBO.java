/*
 * Wraps a list of interception entries in the shared response base type. Equality and hashing
 * combine the base class result with the list, while the text form shows only the list.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import java.util.List;

public class GeminiInterceptQryRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 2453640403870756560L;
    /**
     * 响应参数List
     */
    private List<GeminiInterceptDataBO> interceptList;


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiInterceptQryRspBO)) return false;
        final GeminiInterceptQryRspBO other = (GeminiInterceptQryRspBO) o;
        if (!other.canEqual(this)) return false;
        // The inherited check runs before the list, so two responses with equal lists still differ
        // when the base class says they do.
        if (!super.equals(o)) return false;
        final Object this$interceptList = this.getInterceptList();
        final Object other$interceptList = other.getInterceptList();
        // List equality goes element by element in order, so the same entries in another order do
        // not match.
        if (this$interceptList == null ? other$interceptList != null : !this$interceptList.equals(other$interceptList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiInterceptQryRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the base hash instead of 1 so inherited state feeds the result; a null list
        // then adds 43 after multiplying by 59.
        int result = super.hashCode();
        final Object $interceptList = this.getInterceptList();
        result = result * PRIME + ($interceptList == null ? 43 : $interceptList.hashCode());
        return result;
    }

    public List<GeminiInterceptDataBO> getInterceptList() {
        return interceptList;
    }

    public void setInterceptList(List<GeminiInterceptDataBO> interceptList) {
        // Keeps the caller's list itself, so later changes to that list alter this object's
        // equality and hash.
        this.interceptList = interceptList;
    }

    @Override
    public String toString() {
        return "GeminiInterceptQryRspBO(interceptList=" + this.getInterceptList() + ")";
    }
}
