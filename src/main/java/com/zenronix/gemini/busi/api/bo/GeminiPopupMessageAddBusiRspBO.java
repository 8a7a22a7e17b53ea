/*
 * Popup-message add result with no extra fields; callers read the outcome from the inherited
 * response base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 弹窗消息新增业务响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiPopupMessageAddBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -1038561927384451206L;
}
