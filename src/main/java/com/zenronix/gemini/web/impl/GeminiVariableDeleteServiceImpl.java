/*
 * Deletes a variable by validating the request and forwarding only its variable id to the variable
 * business service. The business result is then copied into the web response. Unlike the other
 * services in this package, it builds the business request field by field instead of copying all
 * request properties.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiVariableDeleteService;
import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 变量删除
 */
@Service
public class GeminiVariableDeleteServiceImpl implements GeminiVariableDeleteService {

    private static final Logger log = LoggerFactory.getLogger(GeminiVariableDeleteServiceImpl.class);

    private GeminiDealVariableBusiService geminiDealVariableBusiService;

    public GeminiVariableDeleteServiceImpl(GeminiDealVariableBusiService geminiDealVariableBusiService) {
        this.geminiDealVariableBusiService = geminiDealVariableBusiService;
    }

    @Override
    public GeminiVariableDeleteRspBO delete(GeminiVariableDeleteReqBO geminiVariableDeleteReqBO) {
        // 1.初始化出参
        GeminiVariableDeleteRspBO rspBO = new GeminiVariableDeleteRspBO();
        // 2.入参校验
        String message = ArgValidator.validateArg(geminiVariableDeleteReqBO);
        // The response created above is discarded when this check throws; validation still
        // finishes before any business call is made.
        if (!StringUtils.isEmpty(message)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, message);
        }
        // 3.配置请求参数,调用业务服务
        GeminiVariableDeleteBusiReqBO geminiVariableDeleteBusiReqBO = new GeminiVariableDeleteBusiReqBO();
        // Only the variable id is passed on, so any other fields on the web request never reach
        // the business service.
        geminiVariableDeleteBusiReqBO.setVariableId(geminiVariableDeleteReqBO.getVariableId());
        GeminiVariableDeleteBusiRspBO geminiVariableDeleteBusiRspBO = geminiDealVariableBusiService.deleteVariable(geminiVariableDeleteBusiReqBO);
        // Properties of the business response with matching names and types fill the response
        // created at the start of the method.
        BeanUtils.copyProperties(geminiVariableDeleteBusiRspBO,rspBO);
        return rspBO;
    }
}
