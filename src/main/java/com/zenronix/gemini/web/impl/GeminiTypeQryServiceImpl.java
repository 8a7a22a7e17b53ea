/*
 * Fetches one type's detail. The request is validated, copied into an atom request and handed to
 * the type-detail atom service. The atom result is copied into a new web response.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.atom.api.GeminiTypeDetailQryAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTypeQryService;
import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 单条数据查询
 */
@Service
public class GeminiTypeQryServiceImpl implements GeminiTypeQryService {

    private GeminiTypeDetailQryAtomService geminiTypeDetailQryAtomService;

    public GeminiTypeQryServiceImpl(GeminiTypeDetailQryAtomService geminiTypeDetailQryAtomService) {
        this.geminiTypeDetailQryAtomService = geminiTypeDetailQryAtomService;
    }

    @Override
    public GeminiTypeDetailQryRspBO getDetail(GeminiTypeDetailQryReqBO geminiTypeDetailQryReqBO) {
        // 1、入参校验
        String validateStr = ArgValidator.validateArg(geminiTypeDetailQryReqBO);
        // Validation runs first, so an invalid request throws the required-parameter business
        // exception with the validator's message and never reaches the atom service.
        if(!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        // 1.1、初始化出参
        GeminiTypeDetailQryRspBO rspBO = new GeminiTypeDetailQryRspBO();

        // 2、配置请求入参
        GeminiTypeDetailQryAtomReqBO reqBO = new GeminiTypeDetailQryAtomReqBO();
        BeanUtils.copyProperties(geminiTypeDetailQryReqBO, reqBO);

        // 3、执行业务逻辑
        GeminiTypeDetailQryAtomRspBO result = geminiTypeDetailQryAtomService.getDetail(reqBO);
        // The copy matches by property name and type, so a field that the atom response holds
        // under a different name or type stays unset in the web response.
        BeanUtils.copyProperties(result, rspBO);

        return rspBO;
    }
}
