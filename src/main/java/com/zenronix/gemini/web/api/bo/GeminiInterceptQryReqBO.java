/*
 * Serves as a request object with no fields of its own, so equality depends only on the canEqual
 * check and every instance hashes to 1.
 */
package com.zenronix.gemini.web.api.bo;

import java.io.Serializable;

public class GeminiInterceptQryReqBO implements Serializable {
    private static final long serialVersionUID = 4058726468765423076L;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiInterceptQryReqBO)) return false;
        final GeminiInterceptQryReqBO other = (GeminiInterceptQryReqBO) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiInterceptQryReqBO;
    }

    @Override
    public int hashCode() {
        // The constant hash stays consistent with equals, which treats all instances of this class
        // alike.
        return 1;
    }

    @Override
    public String toString() {
        return "GeminiInterceptQryReqBO()";
    }
}
