/*
 * Exposes a POST endpoint that adds a variable. It validates the request, logs it as JSON, copies
 * it into the busi request type GeminiVariableAddBusiRepBO by matching property names, calls the
 * variable busi service's addVariable and copies that result back onto the web response.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.api.GeminiVariableAddService;
import com.zenronix.gemini.web.api.bo.GeminiVariableAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableAddRspBO;
import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRepBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiVariableAddService")
public class GeminiVariableAddServiceImpl implements GeminiVariableAddService {
    private static final Logger log = LoggerFactory.getLogger(GeminiVariableAddServiceImpl.class);

    private GeminiDealVariableBusiService geminiDealVariableBusiService;

    public GeminiVariableAddServiceImpl(GeminiDealVariableBusiService geminiDealVariableBusiService) {
        this.geminiDealVariableBusiService = geminiDealVariableBusiService;
    }

    @Override
    @PostMapping(value = "addVariable")
    public GeminiVariableAddRspBO addVariable(@RequestBody GeminiVariableAddReqBO reqBO) {
        // Null or "" from the validator means the request passed. Other text is thrown inside
        // REQUIRED_PARAM_EMPTY_EXCEPTION, so neither the log line below nor the busi call happens
        // for a rejected request.
        String validateArg = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }
        // fastjson serialises the whole request into the log, so any field added to
        // GeminiVariableAddReqBO also appears in the log output.
        log.info("进入新增变量服务实现类 当前方法 addVariable(), 入参：{}", JSON.toJSONString(reqBO));

        GeminiVariableAddRspBO rspBO = new GeminiVariableAddRspBO();

        GeminiVariableAddBusiRepBO busiRepBO = new GeminiVariableAddBusiRepBO();
        // Only properties that exist with matching names and types on the busi request are carried
        // over. Others are dropped.
        BeanUtils.copyProperties(reqBO,busiRepBO);
        GeminiVariableAddBusiRspBO busiRspBO = geminiDealVariableBusiService.addVariable(busiRepBO);
        // Properties shared by name and type between the busi response and GeminiVariableAddRspBO
        // are copied onto rspBO, and the rest stay at their defaults.
        BeanUtils.copyProperties(busiRspBO,rspBO);
        return rspBO;
    }
}
