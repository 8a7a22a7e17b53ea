/*
 * Request to record a send or view action; it carries a userId separate from the userName
 * inherited from the base.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录发送/查看站内信入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordAddBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 7721846310566729208L;

    /*操作人*/
    private String userId;
}
