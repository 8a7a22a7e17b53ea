/*
 * Request BO for the receiver-list query, wrapping one receiver data object over the shared
 * request base fields.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiReceiverDataBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *
 * @description 列表参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiReceiverListQryAtomReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -8209056430980143408L;

    private GeminiReceiverDataBO receiverData;
}
