/*
 * Persistence record of a notification template. Its content is kept twice, in messageContent and
 * in an HTML form in messageContentHtml, alongside module, creation way, status, remark, audit
 * fields and an orderBy string.
 */
package com.zenronix.gemini.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 通知模板
 */
@Data
public class GeminiTemplatePO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long templateId;
    private String templateName;
    private String moduleCode;
    private String moduleName;
    private String messageTitle;
    private String messageContent;
    private String messageContentHtml;
    private Integer createWay;
    private Integer status;
    private String remark;
    private Date createTime;
    private Date updateTime;
    private String createOperName;
    private String updateOperName;
    private String orderBy;
}
