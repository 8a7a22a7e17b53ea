/*
 * Exposes a POST endpoint that edits a template variable. The request is checked by ArgValidator
 * and rejected with code "6012" if any rule fails. Otherwise it is copied into the business-layer
 * request and passed to the injected business service, and that service's result is copied into
 * the web response.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiVariableEditService;
import com.zenronix.gemini.web.api.bo.GeminiVariableEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableEditRspBO;
import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiRspBO;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 模板变量编辑服务
 */
@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiVariableEditService")
public class GeminiVariableEditServiceImpl implements GeminiVariableEditService {

    /**
     * Set once through the constructor; every edit call goes through this business service.
     */
    private GeminiDealVariableBusiService geminiDealVariableBusiService;

    public GeminiVariableEditServiceImpl(GeminiDealVariableBusiService geminiDealVariableBusiService) {
        this.geminiDealVariableBusiService=geminiDealVariableBusiService;
    }

    /* @Method edit
      * @Description: 编辑模板变量
      * @param [reqBO]
      * @return com.zenronix.gemini.api.bo.GeminiVariableEditRspBO
      */
    @Override
    @PostMapping("edit")
    public GeminiVariableEditRspBO edit(@RequestBody GeminiVariableEditReqBO reqBO) {
        // The validator returns a message describing the failed constraints, or an empty value
        // when the request passes, so only a non-empty result aborts the call.
        String validateStr = ArgValidator.validateArg(reqBO);
        if(!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException("6012",validateStr);
        }

        GeminiVariableEditRspBO rspBO = new GeminiVariableEditRspBO();
        GeminiVariableEditBusiReqBO busiReqBO = new GeminiVariableEditBusiReqBO();
        // Copies only properties whose names and types match on both objects; a field that is
        // named differently in the business BO stays unset.
        BeanUtils.copyProperties(reqBO,busiReqBO);
        GeminiVariableEditBusiRspBO busiRspBO = geminiDealVariableBusiService.edit(busiReqBO);
        // The response gets whatever same-named properties the business result carries; anything
        // else in rspBO keeps its default value.
        BeanUtils.copyProperties(busiRspBO,rspBO);
        return rspBO;
    }

}
