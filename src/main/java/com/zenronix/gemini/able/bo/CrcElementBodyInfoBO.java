/*
 * Models the Body of the outbound SOAP envelope, nesting one REQUEST element; CrcEnvelopeInfoBO
 * holds it.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.ToString;

/**
 * SOAP请求报文Body内容实体
 *
 */
@XmlType(namespace = "http://w3.ibm.com/gbs/ais/ei/esb")
@ToString
public class CrcElementBodyInfoBO {

    private CrcElementRequestInfoBO crcElementRequest;

    /**
     * If the request is left null, JAXB omits REQUEST from the marshalled Body rather than writing
     * it empty.
     */
    @XmlElement(name = "REQUEST")
    public CrcElementRequestInfoBO getCrcElementRequest() {
        return crcElementRequest;
    }

    public void setCrcElementRequest(CrcElementRequestInfoBO crcElementRequest) {
        this.crcElementRequest = crcElementRequest;
    }
}
