/*
 * Exposes two POST endpoints for variables, a paged list and a single-record detail. Each one
 * first runs ArgValidator and throws REQUIRED_PARAM_EMPTY_EXCEPTION with the validator's message
 * when a rule fails. It then builds an atom-layer request, calls the injected atom query service,
 * and copies that service's result into the web response by property name. getPage carries over
 * every matching request property. getDetail forwards only the variable id.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiVariableQryService;
import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryRspBO;
import com.zenronix.gemini.atom.api.GeminiVariableQryAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomRspBO;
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

/**
 * @description: 变量查询服务
 */
@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiVariableQryService")
public class GeminiVariableQryServiceImpl implements GeminiVariableQryService {
    private static final Logger log = LoggerFactory.getLogger(GeminiVariableQryServiceImpl.class);

    /**
     * Shared by both endpoints and set once in the constructor; these are the only query calls the
     * controller makes.
     */
    private GeminiVariableQryAtomService geminiVariableQryAtomService;

    public GeminiVariableQryServiceImpl(GeminiVariableQryAtomService geminiVariableQryAtomService) {
        this.geminiVariableQryAtomService=geminiVariableQryAtomService;
    }

    /* @Method getPage
      * @Description: 变量分页查询服务
      * @param [reqBO]
      * @return com.zenronix.gemini.api.bo.GeminiVariablePageQryRspBO
      */
    @PostMapping("getPage")
    public GeminiVariablePageQryRspBO getPage(@RequestBody GeminiVariablePageQryReqBO reqBO) {
        // A non-empty message means at least one constraint on the request failed, so the atom
        // service is never called.
        String validateStr = ArgValidator.validateArg(reqBO);
        if(!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION,validateStr);
        }
        GeminiVariablePageQryRspBO rspBO = new GeminiVariablePageQryRspBO();
        GeminiVariablePageQryAtomReqBO atomReqBO = new GeminiVariablePageQryAtomReqBO();
        // Copies every property whose name and type match, so paging and filter fields reach the
        // atom layer only if the atom request declares them identically.
        BeanUtils.copyProperties(reqBO,atomReqBO);
        GeminiVariablePageQryAtomRspBO atomRspBO = geminiVariableQryAtomService.getPageList(atomReqBO);
        // Copies the page data back by property name; fields the atom response lacks stay at their
        // defaults in rspBO.
        BeanUtils.copyProperties(atomRspBO,rspBO);
        return rspBO;
    }
   /* @Method getDetail
     * @Description: 获取变量详情
     * @param [reqBO]
     * @return com.zenronix.gemini.api.bo.GeminiVariableDetailQryRspBO
     */

    @PostMapping("getDetail")
    public GeminiVariableDetailQryRspBO getDetail(@RequestBody GeminiVariableDetailQryReqBO reqBO) {
        String validateStr = ArgValidator.validateArg(reqBO);
        if(!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION,validateStr);
        }
        GeminiVariableDetailQryRspBO rspBO=new GeminiVariableDetailQryRspBO();
        GeminiVariableDetailQryAtomReqBO qryAtomReqBO=new GeminiVariableDetailQryAtomReqBO();
        // Only the id is forwarded; any other fields on the detail request are not passed to the
        // atom layer.
        qryAtomReqBO.setVariableId(reqBO.getVariableId());
        GeminiVariableDetailQryAtomRspBO detail=geminiVariableQryAtomService.getDetail(qryAtomReqBO);
        // Spring's copyProperties rejects a null source, so a null detail from the atom service
        // surfaces here as an IllegalArgumentException rather than as an empty response.
        BeanUtils.copyProperties(detail,rspBO);

        return rspBO;
    }
}
