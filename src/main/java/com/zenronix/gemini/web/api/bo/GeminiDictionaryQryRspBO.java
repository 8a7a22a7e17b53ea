/*
 * Response that lists dictionary items as GeminiDictionaryDataBO rows, each a code and a title, on
 * top of the base response fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 根据上级编码查询字典响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDictionaryQryRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
    private List<GeminiDictionaryDataBO> rows;
}
