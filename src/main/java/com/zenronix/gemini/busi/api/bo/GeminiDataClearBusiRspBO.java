/*
 * Data-clearing result that adds nothing to GeminiRspBaseBO, so its outcome comes only from the
 * inherited response fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据清理业务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDataClearBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 6140357289918207354L;
}
