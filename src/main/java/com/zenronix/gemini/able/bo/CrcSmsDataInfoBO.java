/*
 * JAXB-mapped SMS request with root element SMS_DATA. Field access binds each private field
 * directly to its uppercase element, and XmlUtils can marshal it to an XML string.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * 远帆短信业务报文
 */
@XmlRootElement(name = "SMS_DATA")
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class CrcSmsDataInfoBO {

    /**
     * XML names come only from these annotations, so a field rename does not alter the element.
     */
    @XmlElement(name = "INTERFACE_CODE")
    private String interfaceCode;

    @XmlElement(name = "SOURCE_OU_CODE")
    private String sourceOuCode;

    @XmlElement(name = "SOURCE_APP_CODE")
    private String sourceAppCode;

    /**
     * 短信内容
     */
    @XmlElement(name = "SMS_CONTENT")
    private String smsContent;

    /**
     * 手机号码
     */
    @XmlElement(name = "PHONE_NUMBER")
    private String phoneNumber;
}
