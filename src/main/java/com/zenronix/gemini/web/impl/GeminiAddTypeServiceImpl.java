/*
 * Spring service that adds a notification type by passing the request on to GeminiTypeBusiService.
 * The request is logged as JSON, checked by ArgValidator, copied by property name into a busi
 * request, and the busi response is copied back by name into the web response. A validation
 * failure surfaces as a GeminiBusinessException rather than as a failed response code, so callers
 * must handle that exception.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiAddTypeService;
import com.zenronix.gemini.web.api.bo.GeminiAddTypeReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAddTypeRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 添加消息类型
 */
@Service
public class GeminiAddTypeServiceImpl implements GeminiAddTypeService {

    private static final Logger log = LoggerFactory.getLogger(GeminiAddTypeServiceImpl.class);

    /**
     * Set once by the only constructor and used by every add call; the service holds no other
     * state.
     */
    private GeminiTypeBusiService geminiTypeBusiService;

    public GeminiAddTypeServiceImpl(GeminiTypeBusiService geminiTypeBusiService) {
        this.geminiTypeBusiService = geminiTypeBusiService;
    }

    /**
     * Any non-empty ArgValidator message aborts with code 1002 before the busi layer is called.
     */
    @Override
    public GeminiAddTypeRspBO addType(GeminiAddTypeReqBO reqBO) {
        // Logging comes before validation, so rejected requests are logged as well.
        log.info("进入添加通知类型服务 实现类， 入参：{}", JSON.toJSONString(reqBO));
        // ArgValidator gives a message when the request breaks a rule; both null and an empty
        // string count as passing in the check below.
        String validateArg = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateArg)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION,validateArg);
        }
        GeminiAddTypeRspBO rspBO = new GeminiAddTypeRspBO();
        GeminiTypeAddBusiReqBO busiReqBO = new GeminiTypeAddBusiReqBO();
        // Properties are copied by matching name, so request fields with no counterpart on the
        // busi request are dropped.
        BeanUtils.copyProperties(reqBO,busiReqBO);
        // Exceptions from the busi layer are not caught here and pass straight to the caller.
        GeminiTypeAddBusiRspBO busiRspBO = geminiTypeBusiService.addType(busiReqBO);
        // The busi response is passed through by matching property names; no result code is set in
        // this method.
        BeanUtils.copyProperties(busiRspBO,rspBO);
        return rspBO;
    }

    /**
     * 校验入参
     * @param reqBO
     * @return
     */
    private String validParam(GeminiAddTypeReqBO reqBO){
        if (ObjectUtils.isEmpty(reqBO)){
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getTypeCode())){
            return "typeCode不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getTypeName())){
            return "typeName不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getModuleCode())){
            return "moduleCode不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getModuleName())){
            return "moduleName不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getStatus())){
            return "status不能为空";
        }
        return null;
    }

}
