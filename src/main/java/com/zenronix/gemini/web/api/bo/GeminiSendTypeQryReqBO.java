/*
 * Query input for send methods that filters by status and sign on top of the inherited request
 * fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发送方式查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiSendTypeQryReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 1L;
    private Integer status;
    private Integer sign;
}
