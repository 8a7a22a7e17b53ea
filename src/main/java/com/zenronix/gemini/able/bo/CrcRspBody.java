/*
 * Maps the reply's Body, exposing its single RESPONSE child as a CrcResponse; if the reply has no
 * RESPONSE, the response stays null.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.ToString;

/**
 * 获取到的soap消息
 *
 */
@XmlType(namespace = "http://w3.ibm.com/gbs/ais/ei/esb")
@ToString
public class CrcRspBody {

    private CrcResponse response;

    @XmlElement(name = "RESPONSE")
    public CrcResponse getResponse() {
        return response;
    }

    public void setResponse(CrcResponse response) {
        this.response = response;
    }
}
