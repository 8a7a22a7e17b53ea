/*
 * Carries the ESB_ATTRS block of an outbound request as six strings. JAXB binds each one through
 * its annotated getter and uses the matching setter when unmarshalling, and
 * CrcElementRequestInfoBO nests one instance.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.ToString;

/**
 * SOAP请求报文Request-ESB属性实体
 *
 */
@XmlType(namespace = "http://w3.ibm.com/gbs/ais/ei/esb")
@ToString
public class CrcElementEsbAttrsInfoBO {
    /**
     * A field left null produces no element; non-null text is written with characters such as <
     * and & escaped.
     */
    private String esbSid;
    private String esbUser;
    private String esbPwd;
    private String esbSn;
    private String esbMac;
    private String esbServiceId;

    /**
     * XML names come from these annotations, not the Java property names, so renaming a
     * getter/setter pair leaves the wire format unchanged.
     */
    @XmlElement(name = "ESB_SID")
    public String getEsbSid() {
        return esbSid;
    }

    public void setEsbSid(String esbSid) {
        this.esbSid = esbSid;
    }

    @XmlElement(name = "ESB_USER")
    public String getEsbUser() {
        return esbUser;
    }

    public void setEsbUser(String esbUser) {
        this.esbUser = esbUser;
    }

    @XmlElement(name = "ESB_PWD")
    public String getEsbPwd() {
        return esbPwd;
    }

    public void setEsbPwd(String esbPwd) {
        this.esbPwd = esbPwd;
    }

    @XmlElement(name = "ESB_SN")
    public String getEsbSn() {
        return esbSn;
    }

    public void setEsbSn(String esbSn) {
        this.esbSn = esbSn;
    }

    @XmlElement(name = "ESB_MAC")
    public String getEsbMac() {
        return esbMac;
    }

    public void setEsbMac(String esbMac) {
        this.esbMac = esbMac;
    }

    @XmlElement(name = "ESB_SERVICE_ID")
    public String getEsbServiceId() {
        return esbServiceId;
    }

    public void setEsbServiceId(String esbServiceId) {
        this.esbServiceId = esbServiceId;
    }
}
