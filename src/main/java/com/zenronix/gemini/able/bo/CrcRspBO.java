/*
 * Root for unmarshalling a SOAP reply: an Envelope in the standard SOAP envelope namespace, whose
 * Body maps to CrcRspBody and then to CrcResponse.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.ToString;

/**
 * Soap—web
 *
 */
@XmlRootElement(name = "Envelope",namespace = "http://schemas.xmlsoap.org/soap/envelope/")
@ToString
public class CrcRspBO {

    private CrcRspBody body;

    @XmlElement(name = "Body")
    public CrcRspBody getBody() {
        return body;
    }

    public void setBody(CrcRspBody body) {
        this.body = body;
    }
}
