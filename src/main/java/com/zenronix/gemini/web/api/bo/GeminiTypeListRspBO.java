/*
 * One page of GeminiTypeDataBO rows under data, next to the response fields inherited from
 * GeminiRspBaseBO.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知类型分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeListRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 2586417290448037535L;

    /** 分页数据 */
    @DocField(desc = "分页数据")
    private GeminiRspPageBaseBO<GeminiTypeDataBO> data;
}
