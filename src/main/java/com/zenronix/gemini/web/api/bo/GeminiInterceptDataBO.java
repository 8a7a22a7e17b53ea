/*
 * Carries one interception entry as a serializable value object with three fields: an integer
 * type, an IP address string and a send type string. Each setter stores the value as given and
 * each getter returns it unchanged. Equality, hashing and the text form all read the three fields
 * through their getters in the same order, so a new field has to be added to all three methods
 * together.
 */
package com.zenronix.gemini.web.api.bo;

import java.io.Serializable;

public class GeminiInterceptDataBO implements Serializable {
    /**
     * Keeping this value fixed lets serialized instances stay readable after recompiling; changing
     * it makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = -2609114683263391790L;
    /**
     * 拦截类型
     */
    private Integer interceptType;
    /**
     * ip地址
     */
    private String ipAddress;
    /**
     * 通告方式
     */
    private String sendType;

    public Integer getInterceptType() {
        return interceptType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getSendType() {
        return sendType;
    }

    public void setInterceptType(Integer interceptType) {
        this.interceptType = interceptType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiInterceptDataBO)) return false;
        final GeminiInterceptDataBO other = (GeminiInterceptDataBO) o;
        // Asks the other object's canEqual as well, so a subclass that narrows canEqual is never
        // reported equal to a plain instance, whichever side equals is called on.
        if (!other.canEqual(this)) return false;
        final Object this$interceptType = this.getInterceptType();
        final Object other$interceptType = other.getInterceptType();
        // Two null values count as equal; a null on only one side makes the objects differ.
        if (this$interceptType == null ? other$interceptType != null : !this$interceptType.equals(other$interceptType))
            return false;
        final Object this$ipAddress = this.getIpAddress();
        final Object other$ipAddress = other.getIpAddress();
        if (this$ipAddress == null ? other$ipAddress != null : !this$ipAddress.equals(other$ipAddress)) return false;
        final Object this$sendType = this.getSendType();
        final Object other$sendType = other.getSendType();
        if (this$sendType == null ? other$sendType != null : !this$sendType.equals(other$sendType)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiInterceptDataBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $interceptType = this.getInterceptType();
        // A null field contributes 43, so with all three fields null the result is
        // ((1*59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + ($interceptType == null ? 43 : $interceptType.hashCode());
        final Object $ipAddress = this.getIpAddress();
        result = result * PRIME + ($ipAddress == null ? 43 : $ipAddress.hashCode());
        final Object $sendType = this.getSendType();
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "GeminiInterceptDataBO(interceptType=" + this.getInterceptType() + ", ipAddress=" + this.getIpAddress() + ", sendType=" + this.getSendType() + ")";
    }
}
