/*
 * Paged popup-message response. It holds a GeminiRspPageBaseBO of GeminiPopupMessageBO in data,
 * alongside the fields inherited from GeminiRspBaseBO.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 弹窗消息分页查询响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiPopupMessagePageQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 1873620431148965325L;

    @DocField(desc = "分页数据")
    private GeminiRspPageBaseBO<GeminiPopupMessageBO> data;
}
