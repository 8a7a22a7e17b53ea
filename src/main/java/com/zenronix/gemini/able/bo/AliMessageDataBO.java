/*
 * Serializable holder for the extra parameters of an Alibaba Cloud SMS send. Lombok @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 阿里云短信扩展参数
 */
@Data
public class AliMessageDataBO implements Serializable {

    private static final long serialVersionUID = -2716304551960388410L;

    /**
     * 短信签名
     */
    private String signName;

    /**
     * 短信模板编码
     */
    private String templateCode;

    /**
     * 模板变量JSON串
     */
    private String templateParam;

    /**
     * 上行短信扩展码
     */
    private String smsUpExtendCode;

    /**
     * 外部流水号
     */
    private String outId;
}
