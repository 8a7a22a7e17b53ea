/*
 * Response with one template's full details on top of the inherited GeminiRspBaseBO fields. It
 * matches GeminiTemplateDataBO field for field except that it has no statusStr, so copying between
 * the two by property name leaves only the numeric status.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 模板详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateDetailsQryRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
    @DocField(desc = "模板Id")
    private Long templateId;
    @DocField(desc = "模板名称")
    private String templateName;
    @DocField(desc = "模块编码")
    private String moduleCode;
    @DocField(desc = "模块名称")
    private String moduleName;
    @DocField(desc = "消息标题")
    private String messageTitle;
    @DocField(desc = "消息内容")
    private String messageContent;
    /**
     * The rich-text form of the content is kept as a separate string beside the plain
     * messageContent.
     */
    @DocField(desc = "消息内容-富文本格式")
    private String messageContentHtml;
    @DocField(desc = "创建方式")
    private Integer createWay;
    @DocField(desc = "状态")
    private Integer status;
    @DocField(desc = "备注")
    private String remark;
    @DocField(desc = "创建时间")
    private Date createTime;
    @DocField(desc = "修改时间")
    private Date updateTime;
    @DocField(desc = "创建人")
    private String createOperName;
    @DocField(desc = "修改人")
    private String updateOperName;
}
