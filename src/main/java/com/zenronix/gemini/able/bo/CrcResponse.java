/*
 * Holds the RESPONSE element read from a SOAP reply: a return code, its description and a data
 * string. JAXB fills each field through the setters when unmarshalling, and CrcRspBody wraps this
 * object.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.ToString;

/**
 * soap响应报文response节点内容
 *
 */
@XmlType(namespace = "http://w3.ibm.com/gbs/ais/ei/esb")
@ToString
public class CrcResponse {

    private String retureCode;
    private String retureDesc;
    private String retureData;

    /**
     * If RETURN_CODE is absent from the reply, this stays null rather than becoming an empty
     * string.
     */
    @XmlElement(name = "RETURN_CODE")
    public String getRetureCode() {
        return retureCode;
    }

    public void setRetureCode(String retureCode) {
        this.retureCode = retureCode;
    }

    @XmlElement(name = "RETURN_DESC")
    public String getRetureDesc() {
        return retureDesc;
    }

    public void setRetureDesc(String retureDesc) {
        this.retureDesc = retureDesc;
    }

    @XmlElement(name = "RETURN_DATA")
    public String getRetureData() {
        return retureData;
    }

    public void setRetureData(String retureData) {
        this.retureData = retureData;
    }
}
