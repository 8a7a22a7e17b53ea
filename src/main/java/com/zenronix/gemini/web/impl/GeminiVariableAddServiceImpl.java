/*
 * Adds a variable. After argument validation, the request is logged as JSON, copied into a
 * business request and passed to the variable business service. The business response is then
 * copied into the web response. Validation comes before logging, so this method never logs a
 * rejected request.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRepBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiVariableAddService;
import com.zenronix.gemini.web.api.bo.GeminiVariableAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableAddRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 新增变量
 */
@Service
public class GeminiVariableAddServiceImpl implements GeminiVariableAddService {
    private static final Logger log = LoggerFactory.getLogger(GeminiVariableAddServiceImpl.class);
    private GeminiDealVariableBusiService geminiDealVariableBusiService;

    public GeminiVariableAddServiceImpl(GeminiDealVariableBusiService geminiDealVariableBusiService) {
        this.geminiDealVariableBusiService = geminiDealVariableBusiService;
    }

    @Override
    public GeminiVariableAddRspBO addVariable(GeminiVariableAddReqBO geminiVariableAddReqBO) {
        // 1.入参校验
        String validateArg = ArgValidator.validateArg(geminiVariableAddReqBO);
        // A null or empty validator message means the request passed; any other message becomes
        // the detail of a required-parameter business exception.
        if (!StringUtils.isEmpty(validateArg)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }
        // 1.1 初始化出参
        log.info("进入新增变量服务实现类 当前方法 addVariable(), 入参：{}", JSON.toJSONString(geminiVariableAddReqBO));
        GeminiVariableAddRspBO rspBO = new GeminiVariableAddRspBO();

        // 2.配置请求参数
        GeminiVariableAddBusiRepBO geminiVariableAddBusiRepBO = new GeminiVariableAddBusiRepBO();
        // Only properties with matching names and assignable types are copied, so a field named
        // differently on the two classes is silently left out.
        BeanUtils.copyProperties(geminiVariableAddReqBO, geminiVariableAddBusiRepBO);

        // 3.调用业务服务,完成方法实现
        GeminiVariableAddBusiRspBO geminiVariableAddBusiRspBO = geminiDealVariableBusiService.addVariable(geminiVariableAddBusiRepBO);
        // The web response is built only from this copy of the business result.
        BeanUtils.copyProperties(geminiVariableAddBusiRspBO, rspBO);
        return rspBO;
    }
}
