/*
 * Paged notification-type result from the atom layer, with rows typed by the web layer's
 * GeminiTypeDataBO.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeDataBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知类型分页查询atom出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeListAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -4126680288909987399L;

    /** 分页数据 */
    private GeminiRspPageBaseBO<GeminiTypeDataBO> data;
}
