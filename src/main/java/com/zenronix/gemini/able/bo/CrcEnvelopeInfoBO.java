/*
 * Root of the outbound SOAP message, marshalled as Envelope with Header and Body children. The
 * Body leads through REQUEST to ESB_ATTRS and REQUEST_DATA.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.ToString;

/**
 * SOAP请求报文Envelope内容实体
 *
 */
@XmlRootElement(name = "Envelope")
@ToString
public class CrcEnvelopeInfoBO {

    /**
     * SOAP请求报文Header内容实体
     */
    private CrcElementHeaderInfoBO crcElementHeader;
    /**
     * SOAP请求报文Body内容实体
     */
    private CrcElementBodyInfoBO crcElementBody;


    /**
     * CrcElementHeaderInfoBO has no bound properties, so a non-null header is written as an empty
     * Header element.
     */
    @XmlElement(name = "Header")
    public CrcElementHeaderInfoBO getCrcElementHeader() {
        return crcElementHeader;
    }

    public void setCrcElementHeader(CrcElementHeaderInfoBO crcElementHeader) {
        this.crcElementHeader = crcElementHeader;
    }

    @XmlElement(name = "Body")
    public CrcElementBodyInfoBO getCrcElementBody() {
        return crcElementBody;
    }

    public void setCrcElementBody(CrcElementBodyInfoBO crcElementBody) {
        this.crcElementBody = crcElementBody;
    }
}
