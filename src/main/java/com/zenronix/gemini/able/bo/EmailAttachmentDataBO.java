/*
 * Serializable pair giving an email attachment's location as a java.net.URL and the file name to
 * use for it.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;
import java.net.URL;

import lombok.Data;

/**
 * 邮件附件
 */
@Data
public class EmailAttachmentDataBO implements Serializable {

    private static final long serialVersionUID = 6158220377093012641L;

    /**
     * 附件地址
     */
    private URL url;

    /**
     * 附件名称
     */
    private String fileName;
}
