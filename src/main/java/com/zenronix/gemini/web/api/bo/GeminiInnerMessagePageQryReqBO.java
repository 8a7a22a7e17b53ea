/*
 * Paged in-app message query. Paging fields come from GeminiReqPageBaseBO, and userId is the only
 * field defined here.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信分页查询请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessagePageQryReqBO extends GeminiReqPageBaseBO {

    private static final long serialVersionUID = 2761402918853370931L;

    @DocField(desc = "用户ID")
    private String userId;
}
