/*
 * Exposes a POST endpoint that deletes a variable. It validates the request and forwards only the
 * variable id to the variable busi service's deleteVariable. It then copies the busi result onto
 * the web response by matching property names and types.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiVariableDeleteService;
import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteRspBO;
import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiRspBO;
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
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiVariableDeleteService")
public class GeminiVariableDeleteServiceImpl implements GeminiVariableDeleteService {


    private static final Logger log = LoggerFactory.getLogger(GeminiVariableDeleteServiceImpl.class);

    private GeminiDealVariableBusiService geminiDealVariableBusiService;

    public GeminiVariableDeleteServiceImpl(GeminiDealVariableBusiService geminiDealVariableBusiService) {
        this.geminiDealVariableBusiService = geminiDealVariableBusiService;
    }

    @Override
    @PostMapping(value = "delete")
    public GeminiVariableDeleteRspBO delete(@RequestBody GeminiVariableDeleteReqBO reqBO) {
        // The response object is created before validation, so a rejected request throws and this
        // object is never returned.
        GeminiVariableDeleteRspBO rspBO = new GeminiVariableDeleteRspBO();
        // Null or "" from the validator counts as a pass. Any other text is thrown with
        // REQUIRED_PARAM_EMPTY_EXCEPTION before a busi request is built.
        String validateArg = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        GeminiVariableDeleteBusiReqBO busiReqBO = new GeminiVariableDeleteBusiReqBO();
        // Only the variable id is set on the busi request, so any other request fields never reach
        // deleteVariable.
        busiReqBO.setVariableId(reqBO.getVariableId());
        GeminiVariableDeleteBusiRspBO busiRspBO = geminiDealVariableBusiService.deleteVariable(busiReqBO);
        // rspBO takes whatever the busi response holds under matching property names and types,
        // and unmatched fields keep their defaults.
        BeanUtils.copyProperties(busiRspBO,rspBO);

        return rspBO;
    }
}
