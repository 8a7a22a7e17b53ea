/*
 * Models the REQUEST element inside the outbound SOAP Body, pairing the ESB_ATTRS block with a
 * REQUEST_DATA payload; CrcElementBodyInfoBO holds one.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.ToString;

/**
 * SOAP请求报文Request内容实体
 *
 */
@XmlType(namespace = "http://w3.ibm.com/gbs/ais/ei/esb")
@ToString
public class CrcElementRequestInfoBO {

    private CrcElementEsbAttrsInfoBO crcElementEsbAttrs;
    private String crcElementRequestData;

    @XmlElement(name = "ESB_ATTRS")
    public CrcElementEsbAttrsInfoBO getCrcElementEsbAttrs() {
        return crcElementEsbAttrs;
    }

    public void setCrcElementEsbAttrs(CrcElementEsbAttrsInfoBO crcElementEsbAttrs) {
        this.crcElementEsbAttrs = crcElementEsbAttrs;
    }

    /**
     * The payload is a plain string, so any XML placed here is marshalled as escaped text rather
     * than as child elements.
     */
    @XmlElement(name = "REQUEST_DATA")
    public String getCrcElementRequestData() {
        return crcElementRequestData;
    }

    public void setCrcElementRequestData(String crcElementRequestData) {
        this.crcElementRequestData = crcElementRequestData;
    }
}
