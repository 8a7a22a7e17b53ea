/*
 * Builds a template detail response by loading one template by id and turning its stored message
 * content into its parsed form using the names of the variables related to it. The request is
 * validated first, then the template is looked up and its fields are copied into the response. Its
 * relations give a list of variable ids, those ids fetch the variables, and an id-to-name map
 * feeds GeminiTranslationUtil.codeReplacementId. When the template has no relations, the message
 * content is returned exactly as stored. The three injected atom services are the only state, and
 * each request runs the steps in this fixed order.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTemplateDetailsQryService;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryRspBO;
import com.zenronix.gemini.atom.api.GeminiRelTemplateVariableAtomService;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.GeminiVariableAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.utils.GeminiTranslationUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：模板详情查询服务
 */
@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateDetailsQryService")
public class GeminiTemplateDetailsQryServiceImpl implements GeminiTemplateDetailsQryService {

    /**
     * Used here only for the single-template lookup by id, whose result seeds the response.
     */
    private final GeminiTemplateAtomService geminiTemplateAtomService;
    /**
     * Queried once per request for the relations between this template and its variables.
     */
    private final GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService;
    /**
     * Called only when at least one relation exists, so a template without variables costs no
     * variable query.
     */
    private final GeminiVariableAtomService geminiVariableAtomService;

    /**
     * The constructor receives all three services, and the final fields keep them fixed for the
     * life of the controller.
     */
    public GeminiTemplateDetailsQryServiceImpl(GeminiTemplateAtomService geminiTemplateAtomService,
                                               GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService,
                                               GeminiVariableAtomService geminiVariableAtomService) {
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiRelTemplateVariableAtomService = geminiRelTemplateVariableAtomService;
        this.geminiVariableAtomService = geminiVariableAtomService;
    }

    /**
     * A normal return always means the template was found; every failure path leaves by exception
     * instead of a response code.
     */
    @Override
    @PostMapping("qryTemplateDetails")
    public GeminiTemplateDetailsQryRspBO qryTemplateDetails(@RequestBody GeminiTemplateDetailsQryReqBO reqBO) {

        // 1、入参校验
        String validateStr = ArgValidator.validateArg(reqBO);
        // 判断非空validateStr不为空代表未通过验证
        if (!StringUtils.isEmpty(validateStr)){
            // The validator's own message becomes the exception text, so the caller sees which
            // rule failed.
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        // Created only after validation passes, so an invalid request never builds a response.
        GeminiTemplateDetailsQryRspBO rspBO = new GeminiTemplateDetailsQryRspBO();
        // 2、调用单条信息查询
        // 入参赋值
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        // Only the id is set, so the detail lookup matches on id alone.
        templateAtomReqBO.setTemplateId(reqBO.getTemplateId());
        // Every later step relies on the template existing; any code other than "0000" aborts with
        // that code and description.
        GeminiTemplateDetailsAtomRspBO atomRspBO = geminiTemplateAtomService.qryTemplateDetails(templateAtomReqBO);
        // 判断返回code是否成功 成功走下面逻辑
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(atomRspBO.getRespCode())) {
            throw new GeminiBusinessException(atomRspBO.getRespCode(), atomRspBO.getRespDesc());
        }
        // This also copies the stored message content, which step 7 replaces with its parsed form.
        BeanUtils.copyProperties(atomRspBO, rspBO);
        // 3、根据模板id查询模板变量关联集合
        GeminiRelTemplateVariableDataBO relTemplateVariableDataBO = new GeminiRelTemplateVariableDataBO();
        //入参赋值
        relTemplateVariableDataBO.setTemplateId(atomRspBO.getTemplateId());
        // The relation query is keyed by the template id returned from the lookup, not the one in
        // the request.
        GeminiRelTemplateVariableListAtomReqBO relTemplateVariableListAtomReqBO = new GeminiRelTemplateVariableListAtomReqBO();
        // The relation query takes its filter wrapped in a data object that carries just the
        // template id.
        relTemplateVariableListAtomReqBO.setRelTemplateVariableData(relTemplateVariableDataBO);
        // A null or empty relation list skips steps 4 to 7, leaving the map unused and the content
        // unchanged.
        GeminiRelTemplateVariableListAtomRspBO relTemplateVariableListAtomRspBO =
                geminiRelTemplateVariableAtomService.qryRelTemplateVariableList(relTemplateVariableListAtomReqBO);
        // Keys are variable ids as strings, e.g. id 42 becomes "42", mapped to the variable name;
        // 16 is only the initial capacity.
        Map<String, String> valueMap = new HashMap<>(16);
        //判断是否返回空值
        if (!CollectionUtils.isEmpty(relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList())){
            // Holds one entry per relation, so with relations to variables 7, 9 and 7 it holds 7,
            // 9, 7.
            List<Long> variableIdList = new ArrayList<>();
            // 4、根据模板变量关联集合获取变量id集合
            relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList().forEach(relTemplateVariableDataBo -> {
                // Ids are collected in relation order, and an id related twice is added twice.
                variableIdList.add(relTemplateVariableDataBo.getVariableId());
            });
            // 5、根据变量id集合查询出变量对象集合
            GeminiVariableListQryReqBO variableListQryReqBO = new GeminiVariableListQryReqBO();
            //入参赋值
            variableListQryReqBO.setVariableIdList(variableIdList);
            // The returned variable list is iterated directly, so this service must return a
            // non-null list whenever relations exist.
            GeminiVariableListQryRspBO variableListQryRspBO = geminiVariableAtomService.qryVariableList(variableListQryReqBO);
            // 6、循环变量对象集合，取变量id与变量名作为map的k，v
            variableListQryRspBO.getVariableDataBOList().forEach(variableDataBo -> {
                // If the same id comes back more than once, the later name overwrites the earlier
                // one.
                valueMap.put(String.valueOf(variableDataBo.getVariableId()), variableDataBo.getVariableName());
            });
            // 7、解析模板内容
            rspBO.setMessageContent(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageContent(), valueMap));

        }

        // The response carries the template fields and the parsed content; the relation and
        // variable lists are not included.
        return rspBO;
    }
}
