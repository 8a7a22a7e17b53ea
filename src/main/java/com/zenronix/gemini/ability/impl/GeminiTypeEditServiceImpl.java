/*
 * Exposes a POST endpoint that edits a type. It rejects requests that fail argument validation,
 * maps the request onto a busi request by property name, calls the type busi service's editType
 * and maps its result onto the web response the same way.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTypeEditService;
import com.zenronix.gemini.web.api.bo.GeminiTypeEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeEditRspBO;
import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiRspBO;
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
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeEditService")
public class GeminiTypeEditServiceImpl implements GeminiTypeEditService {
    private GeminiTypeBusiService geminiTypeBusiService;

    public GeminiTypeEditServiceImpl(GeminiTypeBusiService geminiTypeBusiService) {
        this.geminiTypeBusiService = geminiTypeBusiService;
    }

    @Override
    @PostMapping(value = "editType")
    public GeminiTypeEditRspBO editType(@RequestBody GeminiTypeEditReqBO reqBO) {
        // A null or empty validator result lets the edit go ahead. Any other text is raised as
        // REQUIRED_PARAM_EMPTY_EXCEPTION with that text, so no edit is attempted.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiTypeEditRspBO rspBO = new GeminiTypeEditRspBO();
        GeminiTypeEditBusiReqBO busiReqBO = new GeminiTypeEditBusiReqBO();
        BeanUtils.copyProperties(reqBO, busiReqBO);
        GeminiTypeEditBusiRspBO busiRspBO = geminiTypeBusiService.editType(busiReqBO);
        // The busi response is copied field by field on matching names and types. Fields it lacks
        // stay at their defaults in the returned object.
        BeanUtils.copyProperties(busiRspBO, rspBO);

        return rspBO;
    }
}
