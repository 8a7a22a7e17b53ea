/*
 * Response for getDicMap that holds a two-level map, in which each outer string key maps to its
 * own string-to-string map.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiDictionaryBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -3398770049570924246L;

    private Map<String, Map<String, String>> dicMaps;
}
