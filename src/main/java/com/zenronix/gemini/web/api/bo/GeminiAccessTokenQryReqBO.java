/*
 * Carries an application's key and secret as the request for an access-token query, on top of the
 * shared base request fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiAccessTokenQryReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 1217149552011609944L;
    @DocField(desc = "应用的唯一标识key")
    private String appkey;
    @DocField(desc = "应用的密钥")
    private String appsecret;
}
