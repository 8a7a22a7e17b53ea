/*
 * Dictionary response whose data nests maps: each outer String key holds its own String-to-String
 * lookup.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * 根据多个上级编码查询字典响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiQryDictionaryListRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1L;
    private Map<String, Map<String, String>> data;
}
