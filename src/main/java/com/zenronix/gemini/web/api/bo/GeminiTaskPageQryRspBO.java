/*
 * Task list response that declares its own code, message and paged task rows on top of the
 * response base.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务列表查询响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskPageQryRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 5542013816940473265L;

    @DocField(desc = "返回码")
    private String code;

    @DocField(desc = "返回信息")
    private String message;

    /**
     * Holds the task rows inside the generic page wrapper, with GeminiTaskDataBO as the element
     * type.
     */
    @DocField(desc = "分页数据")
    private GeminiRspPageBaseBO<GeminiTaskDataBO> data;
}
