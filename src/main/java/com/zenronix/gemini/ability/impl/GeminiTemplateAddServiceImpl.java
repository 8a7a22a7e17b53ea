/*
 * Handles a POST request that creates a template. addTemplate first runs validate, which rejects a
 * request whose fields fail ArgValidator and then asks the template atom service how many
 * templates already share the requested name and module code. Any positive count stops the
 * request. Only after both checks pass is the request copied into a business request for the
 * business service, and a non-success code from it becomes a GeminiBusinessException.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTemplateAddService;
import com.zenronix.gemini.api.bo.GeminiTemplateAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateAddRspBO;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.busi.api.GeminiDealTemplateBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateAddService")
public class GeminiTemplateAddServiceImpl implements GeminiTemplateAddService {

    private GeminiDealTemplateBusiService geminiDealTemplateBusiService;
    private GeminiTemplateAtomService geminiTemplateAtomService;

    public GeminiTemplateAddServiceImpl(GeminiDealTemplateBusiService geminiDealTemplateBusiService,
                                        GeminiTemplateAtomService geminiTemplateAtomService) {
        this.geminiDealTemplateBusiService = geminiDealTemplateBusiService;
        this.geminiTemplateAtomService = geminiTemplateAtomService;
    }

    @Override
    @PostMapping("addTemplate")
    public GeminiTemplateAddRspBO addTemplate(@RequestBody GeminiTemplateAddReqBO reqBO) {
        // 1、校验
        validate(reqBO);
        GeminiTemplateAddRspBO rspBO = new GeminiTemplateAddRspBO();
        // 2、调业务层
        GeminiTemplateAddBusiReqBO busiReqBO = new GeminiTemplateAddBusiReqBO();
        // Spring's BeanUtils copies each property whose name and type match from the request into
        // the business request; properties the business request lacks are dropped.
        BeanUtils.copyProperties(reqBO, busiReqBO);
        GeminiTemplateAddBusiRspBO busiRspBO =
            geminiDealTemplateBusiService.addTemplateInfo(busiReqBO);
        // A failed business call becomes an exception carrying the business layer's own code and
        // description, so a failed add never returns a response object.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(busiRspBO.getRespCode())) {
            throw new GeminiBusinessException(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }
        // Success is signalled by returning normally; this method sets no fields on the response
        // it returns.
        return rspBO;
    }

    /**
     * 描述：入参校验
     */
    void validate(GeminiTemplateAddReqBO reqBO) {
        // A non-empty message means at least one field failed; StringUtils.isEmpty treats both
        // null and an empty string as a pass.
        String validateStr = ArgValidator.validateArg(reqBO);
        // 判断非空validateStr不为空代表未通过验证
        if (!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateName(reqBO.getTemplateName());
        templateAtomReqBO.setModuleCode(reqBO.getModuleCode());
        // The count is keyed on name and module code together, so the same name under a different
        // module code is not treated as a duplicate here.
        int quantity = geminiTemplateAtomService.qryTemplateNum(templateAtomReqBO);
        //判断模板名称是否重复过
        if (quantity > 0) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_REPEAT_EXCEPTION, "模板名称重复了！");
        }
    }
}
