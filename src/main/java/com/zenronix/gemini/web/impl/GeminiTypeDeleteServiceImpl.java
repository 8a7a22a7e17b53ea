/*
 * Deletes a type. The request is validated by the shared argument validator, copied by property
 * into a business request, and passed to the type business service. That service's result is
 * copied into the web response. A validation failure throws before anything is sent to the
 * business layer.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTypeDeleteService;
import com.zenronix.gemini.web.api.bo.GeminiTypeDeleteReqBO;
import com.zenronix.gemini.api.bo.GeminiTypeDeleteRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 类型删除
 */
@Service
public class GeminiTypeDeleteServiceImpl implements GeminiTypeDeleteService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTypeDeleteServiceImpl.class);

    private GeminiTypeBusiService geminiTypeBusiService;

    public GeminiTypeDeleteServiceImpl(GeminiTypeBusiService geminiTypeBusiService) {
        this.geminiTypeBusiService = geminiTypeBusiService;
    }

    @Override
    public GeminiTypeDeleteRspBO delete(GeminiTypeDeleteReqBO geminiTypeDeleteReqBO) {
        // 1、入参校验
        //-----------------------------------------入参校验-------------------------------------------------
        String validateArg = ArgValidator.validateArg(geminiTypeDeleteReqBO);
        // validateArg returns a message describing the failing fields. A null or empty message
        // means the request passed; any other message is raised as a required-parameter business
        // exception carrying that message.
        if (!StringUtils.isEmpty(validateArg)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        // 1.1、初始化出参
        GeminiTypeDeleteRspBO rspBO = new GeminiTypeDeleteRspBO();

        // 2、配置请求参数
        GeminiTypeDeleteBusiReqBO reqBO = new GeminiTypeDeleteBusiReqBO();
        BeanUtils.copyProperties(geminiTypeDeleteReqBO, reqBO);

        // 3、调用业务服务
        GeminiTypeDeleteBusiRspBO geminiTypeDeleteBusiRspBO = geminiTypeBusiService.delete(reqBO);
        // Only properties whose names and types match between the business response and the web
        // response are copied; the others keep the defaults of the freshly created response.
        BeanUtils.copyProperties(geminiTypeDeleteBusiRspBO, rspBO);
        return rspBO;
    }
}
