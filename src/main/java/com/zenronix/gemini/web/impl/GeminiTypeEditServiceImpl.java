/*
 * Edits a type by validating the request, copying it into a business request and calling the type
 * business service's edit operation. Its result is copied back into a fresh web response. The flow
 * matches the type delete service; only the request and response types differ.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTypeEditService;
import com.zenronix.gemini.web.api.bo.GeminiTypeEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeEditRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 编辑
 */
@Service
public class GeminiTypeEditServiceImpl implements GeminiTypeEditService {

    private GeminiTypeBusiService geminiTypeBusiService;

    public GeminiTypeEditServiceImpl(GeminiTypeBusiService geminiTypeBusiService) {
        this.geminiTypeBusiService = geminiTypeBusiService;
    }

    @Override
    public GeminiTypeEditRspBO editType(GeminiTypeEditReqBO geminiTypeEditReqBO) {
        // 1、入参校验
        String validateStr = ArgValidator.validateArg(geminiTypeEditReqBO);
        // A non-empty validator message stops the call with the required-parameter exception code,
        // so the business service only sees requests that passed validation.
        if (!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        // 1.1、初始化出参
        GeminiTypeEditRspBO geminiTypeEditRspBO = new GeminiTypeEditRspBO();

        // 2、配置请求参数
        GeminiTypeEditBusiReqBO geminiTypeEditBusiReqBO = new GeminiTypeEditBusiReqBO();
        BeanUtils.copyProperties(geminiTypeEditReqBO, geminiTypeEditBusiReqBO);

        // 3、执行业务服务
        GeminiTypeEditBusiRspBO geminiTypeEditBusiRspBO = geminiTypeBusiService.editType(geminiTypeEditBusiReqBO);
        // The web response starts empty and is filled only by this property copy from the business
        // result.
        BeanUtils.copyProperties(geminiTypeEditBusiRspBO, geminiTypeEditRspBO);

        return geminiTypeEditRspBO;
    }
}
