/*
 * Result of recording a send or view, with no own fields, so only inherited response values come
 * back.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录发送/查看站内信出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordAddBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3318046520891427723L;
}
