/*
 * Access-token response extending the base response. callSuper makes equals and hashCode include
 * the inherited fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 钉钉accessToken查询响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiAccessTokenQryRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
    private String accessToken;
    private Long expiresIn;
}
