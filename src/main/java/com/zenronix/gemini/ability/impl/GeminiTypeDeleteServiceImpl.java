/*
 * Exposes a POST endpoint that deletes a type. It validates the request, copies it into a busi
 * request by matching property names, calls the type busi service's delete and copies that result
 * back into the web response.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTypeDeleteService;
import com.zenronix.gemini.api.bo.GeminiTypeDeleteReqBO;
import com.zenronix.gemini.api.bo.GeminiTypeDeleteRspBO;
import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiRspBO;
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
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeDeleteService")
public class GeminiTypeDeleteServiceImpl implements GeminiTypeDeleteService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTypeDeleteServiceImpl.class);

    private GeminiTypeBusiService geminiTypeBusiService;

    public GeminiTypeDeleteServiceImpl(GeminiTypeBusiService geminiTypeBusiService) {
        this.geminiTypeBusiService = geminiTypeBusiService;
    }

    @Override
    @PostMapping(value = "delete")
    public GeminiTypeDeleteRspBO delete(@RequestBody GeminiTypeDeleteReqBO reqBO) {
        // StringUtils.isEmpty treats both null and "" from the validator as a pass. Any other
        // message throws REQUIRED_PARAM_EMPTY_EXCEPTION carrying that message, before the busi
        // service is called.
        String validateArg = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        GeminiTypeDeleteRspBO rspBO = new GeminiTypeDeleteRspBO();

        GeminiTypeDeleteBusiReqBO busiReqBO = new GeminiTypeDeleteBusiReqBO();
        BeanUtils.copyProperties(reqBO,busiReqBO);

        GeminiTypeDeleteBusiRspBO busiRspBO = geminiTypeBusiService.delete(busiReqBO);
        // Only properties that match by name and type on both response classes are copied, and the
        // rest of rspBO keeps the defaults it was constructed with.
        BeanUtils.copyProperties(busiRspBO,rspBO);
        return rspBO;
    }
}
