/*
 * Request for one popup message's detail. Both userId and popupId are marked required in their
 * documentation annotations, so a lookup names both the message and the user.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 弹窗消息详情请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiPopupMessageDetailQryReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 2649817350982271463L;

    @DocField(desc = "用户ID", required = true)
    private String userId;
    @DocField(desc = "弹窗ID", required = true)
    private Long popupId;
}
