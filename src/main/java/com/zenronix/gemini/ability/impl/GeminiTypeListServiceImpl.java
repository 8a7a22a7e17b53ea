/*
 * Exposes a POST endpoint that lists types. After argument validation it copies the web request
 * into an atom request, asks the type list atom service for the list and copies the atom response
 * onto the web response, matching properties by name and type in both directions.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTypeListService;
import com.zenronix.gemini.web.api.bo.GeminiTypeListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeListRspBO;
import com.zenronix.gemini.atom.api.GeminiTypeListAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomRspBO;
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
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeListService")
public class GeminiTypeListServiceImpl implements GeminiTypeListService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTypeListServiceImpl.class);

    private GeminiTypeListAtomService geminiTypeListAtomService;

    public GeminiTypeListServiceImpl(GeminiTypeListAtomService geminiTypeListAtomService) {
        this.geminiTypeListAtomService = geminiTypeListAtomService;
    }

    @Override
    @PostMapping(value = "getList")
    public GeminiTypeListRspBO getList(@RequestBody GeminiTypeListReqBO reqBO) {
        // The request is checked before any copying. A non-empty validator message becomes a
        // GeminiBusinessException with REQUIRED_PARAM_EMPTY_EXCEPTION, while null or "" counts as
        // valid.
        String validateArg = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        GeminiTypeListRspBO rspBO = new GeminiTypeListRspBO();
        GeminiTypeListAtomReqBO atomReqBO = new GeminiTypeListAtomReqBO();
        BeanUtils.copyProperties(reqBO,atomReqBO);

        GeminiTypeListAtomRspBO atomRspBO = geminiTypeListAtomService.getList(atomReqBO);
        // Whatever the atom response holds under property names and types also present on
        // GeminiTypeListRspBO is carried over. Other fields are not, and unmatched response fields
        // keep their defaults.
        BeanUtils.copyProperties(atomRspBO,rspBO);

        return rspBO;
    }
}
