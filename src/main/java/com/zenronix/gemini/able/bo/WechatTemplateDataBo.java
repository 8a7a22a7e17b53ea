/*
 * Serializable data holder declaring no fields besides its serialization version id.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信模板消息数据项
 */
@Data
public class WechatTemplateDataBo implements Serializable {

    private static final long serialVersionUID = -1630258412759637725L;
}
