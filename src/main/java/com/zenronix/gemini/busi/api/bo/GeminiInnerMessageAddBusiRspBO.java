/*
 * Inner-message add or convert result with no extra fields; callers read the outcome from the
 * inherited base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信新增/转换业务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageAddBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -4820953178334508721L;
}
