/*
 * Paged template filter with the same name, module code and status fields as the list query;
 * paging parameters come from GeminiReqPageBaseBO and take part in equality.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板分页查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplatePageQryReqBO extends GeminiReqPageBaseBO {
    private static final long serialVersionUID = 1L;
    @DocField(desc = "模板名称")
    private String templateName;
    @DocField(desc = "模块编码")
    private String moduleCode;
    @DocField(desc = "状态")
    private Integer status;
}
