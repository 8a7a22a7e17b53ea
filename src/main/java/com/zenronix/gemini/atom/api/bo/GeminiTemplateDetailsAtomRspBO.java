/*
 * Template details returned by the atom layer, with title, content and audit fields, on top of
 * whatever GeminiRspBaseBO carries.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 模板详情原子服务返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateDetailsAtomRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
    private Long templateId;
    private String templateName;
    private String moduleCode;
    private String moduleName;
    private String messageTitle;
    private String messageContent;
    /**
     * Rich-text form of the message, kept beside the plain messageContent so callers can pick
     * either.
     */
    private String messageContentHtml;
    private Integer createWay;
    private Integer status;
    private String remark;
    private Date createTime;
    private Date updateTime;
    private String createOperName;
    private String updateOperName;
}
