/*
 * Paged in-app message response. It extends the plain base response and nests a
 * GeminiRspPageBaseBO of GeminiInnerMessageDataBO in its data field rather than extending the page
 * base class.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信分页查询响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessagePageQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3160736229207486427L;

    @DocField(desc = "分页数据")
    private GeminiRspPageBaseBO<GeminiInnerMessageDataBO> data;
}
