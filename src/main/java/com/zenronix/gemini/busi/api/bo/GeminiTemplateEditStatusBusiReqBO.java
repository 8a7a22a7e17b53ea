/*
 * Request to set one template's status, identified by templateId, with the inherited userName.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 修改模板状态业务请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateEditStatusBusiReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 1L;
    private Long templateId;
    private Integer status;
}
