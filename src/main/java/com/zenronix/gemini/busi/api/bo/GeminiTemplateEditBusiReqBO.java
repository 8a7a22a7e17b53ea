/*
 * Input for editing a template. It has the same fields as the add request, with templateId here
 * identifying the template to change.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 编辑模板业务请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditBusiReqBO extends GeminiReqBaseBO {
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
    /**
     * Replacement list of variable IDs for the template; the handling of null versus empty is left
     * to the consumer.
     */
    private List<Long> variableIdList;
}
