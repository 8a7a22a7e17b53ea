/*
 * POST endpoint that returns dictionaries for several parent codes in one call. After validation,
 * the request's properties are copied into the business dictionary request. The business service's
 * map of parent code to code/title map is then returned unchanged as the response data. A
 * validation failure is thrown as GeminiBusinessException with the required-parameter-empty code.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiQryDictionaryListService;
import com.zenronix.gemini.api.bo.GeminiQryDictionaryListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListRspBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiQryDictionaryListService")
public class GeminiQryDictionaryListServiceimpl implements GeminiQryDictionaryListService {

    /**
     * This business dictionary service is shared in role with the single-dictionary query
     * endpoint, which calls the same getDicMap method.
     */
    private GeminiDictionaryBusiService geminiDictionaryBusiService;

    public GeminiQryDictionaryListServiceimpl(GeminiDictionaryBusiService geminiDictionaryBusiService) {
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
    }

    @Override
    @PostMapping(value = "getDicList")
    public GeminiQryDictionaryListRspBO getDicList(@RequestBody GeminiQryDictionaryListReqBO reqBO) {

        //参数初次校验
        String valid = ArgValidator.validateArg(reqBO);
        // Both null and an empty message count as a pass.
        if (!StringUtils.isEmpty(valid)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, valid);
        }

        //封装rsp对象
        GeminiQryDictionaryListRspBO rspBO = new GeminiQryDictionaryListRspBO();

        //封装入参对象
        GeminiDictionaryBusiReqBO busiReqBO = new GeminiDictionaryBusiReqBO();
        // The business request's parent codes are filled only through property-name matching. A
        // request property that differs in name or type leaves them unset.
        BeanUtils.copyProperties(reqBO, busiReqBO);

        //调用业务service
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(busiReqBO);

        // The nested map passes through as is. For example, {"P1":{"01":"Yes"}} is returned with
        // P1 as the outer key.
        rspBO.setData(dictionaryBusiRspBO.getDicMaps());

        return rspBO;
    }
}
