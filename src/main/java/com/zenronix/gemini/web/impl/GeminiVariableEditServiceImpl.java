/*
 * Edits a variable. The request is validated, copied into a business request and passed to the
 * variable business service's edit operation. The business response is copied into a new web
 * response.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiRspBO;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiVariableEditService;
import com.zenronix.gemini.web.api.bo.GeminiVariableEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableEditRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 变量编辑
 */
@Service
public class GeminiVariableEditServiceImpl implements GeminiVariableEditService {

    private GeminiDealVariableBusiService geminiDealVariableBusiService;

    public GeminiVariableEditServiceImpl(GeminiDealVariableBusiService geminiDealVariableBusiService) {
        this.geminiDealVariableBusiService = geminiDealVariableBusiService;
    }

    @Override
    public GeminiVariableEditRspBO edit(GeminiVariableEditReqBO geminiVariableEditReqBO) {
        // 1.入参校验
        String validateArg = ArgValidator.validateArg(geminiVariableEditReqBO);
        // A non-empty validator message aborts the edit by throwing a business exception whose
        // code is the literal "6012" and whose detail is that message.
        if (!StringUtils.isEmpty(validateArg)){
            throw new GeminiBusinessException("6012", validateArg);
        }
        // 1.1 初始化出参
        GeminiVariableEditRspBO geminiVariableEditRspBO = new GeminiVariableEditRspBO();
        // 2.配置请求参数
        GeminiVariableEditBusiReqBO geminiVariableEditBusiReqBO = new GeminiVariableEditBusiReqBO();
        // Properties are copied by matching name and type, so only fields present on both request
        // classes pass through to the business service.
        BeanUtils.copyProperties(geminiVariableEditReqBO, geminiVariableEditBusiReqBO);
        // 3.编辑变量
        GeminiVariableEditBusiRspBO geminiVariableEditBusiRspBO = geminiDealVariableBusiService.edit(geminiVariableEditBusiReqBO);
        // The returned response is filled only by this copy of the business result.
        BeanUtils.copyProperties(geminiVariableEditBusiRspBO, geminiVariableEditRspBO);
        return geminiVariableEditRspBO;
    }
}
