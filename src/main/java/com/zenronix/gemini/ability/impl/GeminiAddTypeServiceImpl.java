/*
 * Exposes a POST endpoint that adds a notification type. It validates the request, copies its
 * properties into a business-layer request, calls the business type service and copies that
 * service's response into the web response. A validation failure is thrown as
 * GeminiBusinessException with the required-parameter-empty code and the validator's message. No
 * failure response is returned in that case.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.api.GeminiAddTypeService;
import com.zenronix.gemini.web.api.bo.GeminiAddTypeReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAddTypeRspBO;
import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/*
* 调用业务层service,实现添加通知类型。
* */
@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiAddTypeService")
public class GeminiAddTypeServiceImpl implements GeminiAddTypeService {
    /**
     * The logger records the incoming request before any validation runs.
     */
    private static final Logger log = LoggerFactory.getLogger(GeminiAddTypeServiceImpl.class);

    private GeminiTypeBusiService geminiTypeBusiService;

    /**
     * The business service is supplied by constructor injection and is the collaborator that
     * performs the add.
     */
    public  GeminiAddTypeServiceImpl(GeminiTypeBusiService geminiTypeBusiService){
        this.geminiTypeBusiService = geminiTypeBusiService;
    }

    @Override
    @PostMapping(value = "addType")
    public GeminiAddTypeRspBO addType(@RequestBody GeminiAddTypeReqBO reqBO) {

        // The request is serialised to JSON here, so requests that later fail validation still
        // appear in the log.
        log.info("进入添加通知类型服务 实现类， 入参：{}", JSON.toJSONString(reqBO));

        String valid = ArgValidator.validateArg(reqBO);
        // StringUtils.isEmpty treats both null and "" as a pass, so any non-empty message from
        // ArgValidator aborts the call.
        if (!StringUtils.isEmpty(valid)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, valid);
        }

        GeminiAddTypeRspBO rspBO = new GeminiAddTypeRspBO();

        GeminiTypeAddBusiReqBO busiReqBO = new GeminiTypeAddBusiReqBO();
        // copyProperties matches properties by name and compatible type. Any property of busiReqBO
        // without a same-named counterpart in reqBO stays at its default.
        BeanUtils.copyProperties(reqBO,busiReqBO);

        GeminiTypeAddBusiRspBO busiRspBO = geminiTypeBusiService.addType(busiReqBO);

        // The web response gets whatever busiRspBO carries under matching property names. Nothing
        // else is set on it.
        BeanUtils.copyProperties(busiRspBO,rspBO);

        return rspBO;
    }

    /**
     * Checks the request, then typeCode, typeName, moduleCode, moduleName and status in that
     * order, and returns the message for the first empty one. It returns null when all are
     * present, and a null request yields the first message.
     */
    private String validParam(GeminiAddTypeReqBO reqBO) {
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
