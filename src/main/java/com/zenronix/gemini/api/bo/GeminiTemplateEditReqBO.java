/*
 * Carries the data for editing an existing message template, selected by templateId. Apart from
 * templateId it has the same fields and types as the add request. Lombok generates accessors,
 * equals, hashCode and toString, and equality includes the inherited base request fields.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 8528423761034649031L;

    /**
     * Selects the template the edit applies to and is the only field the add request lacks.
     */
    @DocField(desc = "模板Id", required = true)
    private Long templateId;

    @DocField(desc = "模板名称", required = true)
    private String templateName;

    @DocField(desc = "模块编码", required = true)
    private String moduleCode;

    @DocField(desc = "模块名称", required = true)
    private String moduleName;

    @DocField(desc = "消息标题", required = true)
    private String messageTitle;

    @DocField(desc = "消息内容", required = true)
    private String messageContent;

    @DocField(desc = "消息内容-富文本格式", required = true)
    private String messageContentHtml;

    @DocField(desc = "创建方式", required = true)
    private Integer createWay;

    @DocField(desc = "状态", required = true)
    private Integer status;

    @DocField(desc = "备注")
    private String remark;

    /**
     * Ids are boxed Long values, so the list can hold nulls.
     */
    @DocField(desc = "变量id列表")
    private List<Long> variableIdList;
}
