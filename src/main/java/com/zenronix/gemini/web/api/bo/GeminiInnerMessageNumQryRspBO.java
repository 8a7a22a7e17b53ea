/*
 * Count response with read, unread and total figures held as boxed Integers, so any of them is
 * null if it is not filled in. Nothing here enforces that the total equals read plus unread.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 站内信数量查询响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiInnerMessageNumQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -6905131650962280517L;

    @DocField(desc = "已读数量")
    private Integer readNumber;
    @DocField(desc = "未读数量")
    private Integer unreadNumber;
    @DocField(desc = "总数量")
    private Integer allNumber;
}
