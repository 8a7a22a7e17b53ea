/*
 * Exposes a POST endpoint that returns one type's details. It validates the request, copies it
 * into an atom request, calls the type detail atom service and copies the returned detail onto the
 * web response by matching property names and types.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTypeQryService;
import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryRspBO;
import com.zenronix.gemini.atom.api.GeminiTypeDetailQryAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomRspBO;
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
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeQryService")
public class GeminiTypeQryServiceImpl implements GeminiTypeQryService {

    private GeminiTypeDetailQryAtomService geminiTypeDetailQryAtomService;

    public GeminiTypeQryServiceImpl(GeminiTypeDetailQryAtomService geminiTypeDetailQryAtomService) {
        this.geminiTypeDetailQryAtomService = geminiTypeDetailQryAtomService;
    }

    @Override
    @PostMapping(value = "getDetail")
    public GeminiTypeDetailQryRspBO getDetail(@RequestBody GeminiTypeDetailQryReqBO reqBO) {
        // Validation runs first, so a request the validator flags never reaches the atom service.
        // The flagged text is passed into REQUIRED_PARAM_EMPTY_EXCEPTION, and null or "" counts as
        // passing.
        String validateArg = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        GeminiTypeDetailQryRspBO rspBO = new GeminiTypeDetailQryRspBO();
        GeminiTypeDetailQryAtomReqBO atomReqBO = new GeminiTypeDetailQryAtomReqBO();
        BeanUtils.copyProperties(reqBO,atomReqBO);

        GeminiTypeDetailQryAtomRspBO detail = geminiTypeDetailQryAtomService.getDetail(atomReqBO);
        // The copy fills rspBO only for properties that both classes share by name and type.
        // Anything else on rspBO stays at its constructed default.
        BeanUtils.copyProperties(detail,rspBO);
        return rspBO;
    }
}
