/*
 * Paged popup-message query with a required userId and an optional push status. Paging fields come
 * from GeminiReqPageBaseBO.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 弹窗消息分页查询请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiPopupMessagePageQryReqBO extends GeminiReqPageBaseBO {

    private static final long serialVersionUID = -4187962510633802248L;

    @DocField(desc = "用户ID", required = true)
    private String userId;
    @DocField(desc = "推送状态 1待推送 0已推送")
    private Integer status;
}
