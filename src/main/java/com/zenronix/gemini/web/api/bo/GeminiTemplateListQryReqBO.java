/*
 * Unpaged template filter by name, module code and status; it extends GeminiReqBaseBO, while the
 * paged variant with the same three fields extends GeminiReqPageBaseBO.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板列表查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateListQryReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 1L;
    @DocField(desc = "模板名称")
    private String templateName;
    @DocField(desc = "模块编码")
    private String moduleCode;
    @DocField(desc = "状态")
    private Integer status;
}
