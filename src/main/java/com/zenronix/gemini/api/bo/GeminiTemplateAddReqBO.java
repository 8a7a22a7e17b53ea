/*
 * Carries the data for creating a message template: name, owning module code and name, title,
 * plain and rich-text content, creation way, status, remark and linked variable ids. Lombok
 * generates accessors, equals, hashCode and toString, and equality also compares the fields
 * inherited from the base request.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateAddReqBO extends GeminiReqBaseBO {

    /**
     * A fixed serial version keeps serialized instances compatible as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 6073236128402994212L;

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

    @DocField(desc = "变量id列表")
    private List<Long> variableIdList;
}
