/*
 * Adds a message template once it passes validation. validate checks required fields through
 * ArgValidator and rejects a template name already used under the same module code. addTemplate
 * then copies the request into a business request and hands it to GeminiDealTemplateBusiService.
 * Any non-success response code from the business layer is rethrown as GeminiBusinessException
 * carrying that code and description.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.busi.api.GeminiDealTemplateBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTemplateAddService;
import com.zenronix.gemini.api.bo.GeminiTemplateAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateAddRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description 消息模板表-增加消息模板接口实现
 */
@Service
public class GeminiTemplateAddServiceImpl implements GeminiTemplateAddService {
    private GeminiDealTemplateBusiService geminiDealTemplateBusiService;
    private GeminiTemplateAtomService geminiTemplateAtomService;

    public GeminiTemplateAddServiceImpl(GeminiDealTemplateBusiService geminiDealTemplateBusiService,
                                        GeminiTemplateAtomService geminiTemplateAtomService) {
        this.geminiDealTemplateBusiService = geminiDealTemplateBusiService;
        this.geminiTemplateAtomService = geminiTemplateAtomService;
    }

    @Override
    public GeminiTemplateAddRspBO addTemplate(GeminiTemplateAddReqBO reqBO) {
        //进行入参验证
        validate(reqBO);
        GeminiTemplateAddRspBO rspBO = new GeminiTemplateAddRspBO();
        //对参数进行封装
        GeminiTemplateAddBusiReqBO busiReqBO = new GeminiTemplateAddBusiReqBO();
        // Spring copies only properties whose names and types match on both objects; request
        // fields the business request lacks are dropped.
        BeanUtils.copyProperties(reqBO, busiReqBO);
        //执行新增模板service
        GeminiTemplateAddBusiRspBO busiRspBO = geminiDealTemplateBusiService.addTemplateInfo(busiReqBO);
        //判断service返回值
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(busiRspBO.getRespCode())) {
            // A business-layer failure becomes an exception, so callers never receive a response
            // object for a failed insert.
            throw new GeminiBusinessException(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }
        // The response is built fresh in this method, and no field of busiRspBO is copied into it.
        return rspBO;
    }


    void validate(GeminiTemplateAddReqBO reqBO){
        //验证模板信息带值否
        String validateStr = ArgValidator.validateArg(reqBO);
        // Any non-empty text from validateArg stops the add before the duplicate query runs, and
        // that text becomes the exception description.
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        //判断模板名称是否重复
        //封装查询是否存在的模板名称
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateName(reqBO.getTemplateName());
        templateAtomReqBO.setModuleCode(reqBO.getModuleCode());
        // Uniqueness is checked on the pair of template name and module code, so the same name may
        // exist under a different module code.
        int quantity = geminiTemplateAtomService.qryTemplateNum(templateAtomReqBO);
        if (quantity > 0) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_REPEAT_EXCEPTION, "模板名称重复了！");
        }

    }
}
