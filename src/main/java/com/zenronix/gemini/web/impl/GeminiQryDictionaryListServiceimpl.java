/*
 * Spring service that returns several dictionaries at once as the busi layer's map from pCode to
 * its entry map. getDicList validates with ArgValidator and throws the required-parameter
 * exception on failure, then copies the request by property name into a busi request and returns
 * getDicMaps without turning it into rows.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiQryDictionaryListService;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 查询字典表明细信息
 */
@Service
public class GeminiQryDictionaryListServiceimpl implements GeminiQryDictionaryListService {

    /**
     * Set once by the constructor and shared by every call; the class holds no other state.
     */
    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    public GeminiQryDictionaryListServiceimpl(GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    /**
     * Returns the busi layer's whole map of dictionaries, keyed by pCode, without turning it into
     * rows.
     */
    @Override
    public GeminiQryDictionaryListRspBO getDicList(GeminiQryDictionaryListReqBO reqBO) {
        String validateArg = ArgValidator.validateArg(reqBO);
        // Validation failure throws 1002 with the validator's message.
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION,validateArg);
        }
        GeminiQryDictionaryListRspBO rspBO = new GeminiQryDictionaryListRspBO();
        GeminiDictionaryBusiReqBO busiReqBO = new GeminiDictionaryBusiReqBO();
        // Request fields reach the busi request only through matching property names.
        BeanUtils.copyProperties(reqBO,busiReqBO);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(busiReqBO);
        // The busi map goes into data without conversion to rows, and no result code is set in
        // this method.
        rspBO.setData(dictionaryBusiRspBO.getDicMaps());
        return rspBO;
    }
}
