/*
 * Request for one in-app message's details. Only messageId is marked required; userId carries no
 * required flag in its documentation annotation.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信详情请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageDetailsReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -1582203317641185836L;

    @DocField(desc = "用户ID")
    private String userId;
    @DocField(desc = "消息ID", required = true)
    private Long messageId;
}
