/*
 * Request for one notification type's details; typeId is its only field and is marked required in
 * its DocField.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知类型详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeDetailQryReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 2606600314585523793L;

    /** 类型ID */
    @DocField(desc = "类型ID", required = true)
    private Long typeId;
}
