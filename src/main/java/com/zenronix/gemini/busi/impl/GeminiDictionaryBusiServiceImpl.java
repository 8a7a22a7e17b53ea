/*
 * Builds lookup maps from the dictionary table, one per requested parent code, mapping each valid
 * entry's code to its title. Each parent code is queried separately with the valid delete flag,
 * and all maps are returned together keyed by parent code.
 */
package com.zenronix.gemini.busi.impl;

import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiDicValue;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiSysDicDictionaryMapper;
import com.zenronix.gemini.dao.po.GeminiSysDicDictionaryPO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("geminiDictionaryBusiService")
public class GeminiDictionaryBusiServiceImpl implements GeminiDictionaryBusiService {

    private GeminiSysDicDictionaryMapper geminiSysDicDictionaryMapper;

    public GeminiDictionaryBusiServiceImpl(GeminiSysDicDictionaryMapper geminiSysDicDictionaryMapper) {
        this.geminiSysDicDictionaryMapper = geminiSysDicDictionaryMapper;
    }


    @Override
    public GeminiDictionaryBusiRspBO getDicMap(GeminiDictionaryBusiReqBO reqBO) {
        // A null or empty code list is rejected with an exception rather than answered with an
        // empty result.
        if (CollectionUtils.isEmpty(reqBO.getPCodes())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "获取字典pCodes不能为空");
        }
        GeminiDictionaryBusiRspBO retBO = new GeminiDictionaryBusiRspBO();
        Map<String, Map<String, String>> dicMaps = new HashMap<>(16);
        // The map is attached before it is filled, so entries put in the loop appear in the
        // returned object.
        retBO.setDicMaps(dicMaps);
        GeminiSysDicDictionaryPO queryPO = new GeminiSysDicDictionaryPO();
        // One query PO is reused, but both of its fields are reset on every pass. Codes with no
        // valid entries are skipped and get no key at all, not an empty map.
        for (String pCode : reqBO.getPCodes()) {
            queryPO.setPCode(pCode);
            queryPO.setDelFlag(GeminiDicValue.DICTIONARY_DELETE_FLAG_VALID);
            List<GeminiSysDicDictionaryPO> dicPOs = geminiSysDicDictionaryMapper.getList(queryPO);
            if (CollectionUtils.isEmpty(dicPOs)) {
                continue;
            }
            // Collectors.toMap throws IllegalStateException if two entries share a code and
            // NullPointerException if a title is null. A parent code repeated in the request just
            // overwrites its earlier map.
            Map<String, String> dicMap = dicPOs.stream().collect(Collectors.toMap(GeminiSysDicDictionaryPO::getCode, GeminiSysDicDictionaryPO::getTitle));
            dicMaps.put(pCode, dicMap);
        }
        return retBO;
    }
}
