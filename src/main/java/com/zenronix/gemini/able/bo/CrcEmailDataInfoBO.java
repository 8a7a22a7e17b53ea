/*
 * JAXB-mapped email request with root element EMAIL_DATA. Field access maps each private field
 * straight to its named element without going through getters, and XmlUtils.objToXml can render it
 * as XML.
 */
package com.zenronix.gemini.able.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * 远帆邮件业务报文
 */
@XmlRootElement(name = "EMAIL_DATA")
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class CrcEmailDataInfoBO {

    /**
     * The element name comes from the annotation, so renaming a Java field leaves the XML
     * unchanged.
     */
    @XmlElement(name = "INTERFACE_CODE")
    private String interfaceCode;

    @XmlElement(name = "SOURCE_OU_CODE")
    private String sourceOuCode;

    @XmlElement(name = "SOURCE_APP_CODE")
    private String sourceAppCode;

    /**
     * 邮件主题
     */
    @XmlElement(name = "SUBJECT")
    private String subject;

    /**
     * 邮件内容
     */
    @XmlElement(name = "EMAIL_CONTENT")
    private String emailContent;

    /**
     * 收件人，多个以;分隔
     */
    @XmlElement(name = "EMAIL_ADDRESSES")
    private String emailAddresses;
}
