/*
 * Response BO for the receiver-list query; its list field is package-private, yet Lombok still
 * generates public accessors for it.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 *
 * @description 列表响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiReceiverListQryAtomRspBO extends GeminiRspBaseBO {


    private static final long serialVersionUID = -7519307506129109235L;

    List<GeminiReceiverDetailsAtomRspBO> receiverDetailsAtomRspBOList;

}
