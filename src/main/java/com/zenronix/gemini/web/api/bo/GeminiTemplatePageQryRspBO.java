/*
 * Paged template result: one page of GeminiTemplateDataBO rows in data, alongside the response
 * fields inherited from GeminiRspBaseBO.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模板分页查询返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplatePageQryRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
    @DocField(desc = "分页数据")
    private GeminiRspPageBaseBO<GeminiTemplateDataBO> data;
}
