/*
 * Returns one template's details with its variable codes in the title and bodies replaced. The
 * template row is fetched by id first, then its template-variable links, then the variable records
 * for the linked ids. The id-to-name pairs from those records drive
 * GeminiTranslationUtil.codeReplacementId on the message content, title and HTML content. The
 * three atom services are called in that order because each query needs ids from the one before
 * it. When the template has no linked variables, the stored texts are returned unchanged.
 */
package com.zenronix.gemini.web.impl;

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
import com.zenronix.gemini.web.api.GeminiTemplateDetailsQryService;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 消息模板表-查询消息模板信息接口实现
 */
@Service
public class GeminiTemplateDetailsQryServiceImpl implements GeminiTemplateDetailsQryService {
    private final GeminiTemplateAtomService geminiTemplateAtomService;
    private final GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService;
    private final GeminiVariableAtomService geminiVariableAtomService;

    public GeminiTemplateDetailsQryServiceImpl(GeminiTemplateAtomService geminiTemplateAtomService,
                                               GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService,
                                               GeminiVariableAtomService geminiVariableAtomService) {
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiRelTemplateVariableAtomService = geminiRelTemplateVariableAtomService;
        this.geminiVariableAtomService = geminiVariableAtomService;
    }

    @Override
    public GeminiTemplateDetailsQryRspBO qryTemplateDetails(GeminiTemplateDetailsQryReqBO reqBO) {
        //对入参验证
        String validateStr = ArgValidator.validateArg(reqBO);
        // Any non-empty validation text aborts before any query runs.
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTemplateDetailsQryRspBO rspBO = new GeminiTemplateDetailsQryRspBO();

        //执行查看模板详情原子
        //封装入参对象
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateId(reqBO.getTemplateId());
        //执行
        GeminiTemplateDetailsAtomRspBO atomRspBO =
                geminiTemplateAtomService.qryTemplateDetails(templateAtomReqBO);
        //判断返回值
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(atomRspBO.getRespCode())) {
            // A non-success code from the detail lookup is rethrown with its own code and
            // description, so the link and variable queries below run only after a successful
            // lookup.
            throw new GeminiBusinessException(atomRspBO.getRespCode(), atomRspBO.getRespDesc());
        }
        //对参数赋值
        BeanUtils.copyProperties(atomRspBO, rspBO);

        //执行查询消息变量list原子，需要当前消息模板下的所有消息变量参数
        //封装查询对象
        GeminiRelTemplateVariableDataBO relTemplateVariableDataBO = new GeminiRelTemplateVariableDataBO();
        // The link query uses the template id returned by the detail lookup, not the id from the
        // request.
        relTemplateVariableDataBO.setTemplateId(atomRspBO.getTemplateId());
        GeminiRelTemplateVariableListAtomReqBO relTemplateVariableListAtomReqBO = new GeminiRelTemplateVariableListAtomReqBO();
        //对参数封装
        relTemplateVariableListAtomReqBO.setRelTemplateVariableData(relTemplateVariableDataBO);
        //执行
        GeminiRelTemplateVariableListAtomRspBO relTemplateVariableListAtomRspBO =
                geminiRelTemplateVariableAtomService.qryRelTemplateVariableList(relTemplateVariableListAtomReqBO);
        //用于存放替换 入参 的模板 方法的参数
        Map<String, String> valueMap = new HashMap<>(16);
        //判断当前消息模板下是否有消息变量
        if (!StringUtils.isEmpty(relTemplateVariableListAtomRspBO) &&
                !CollectionUtils.isEmpty(relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList())) {
            //赋值 存储当前消息模板下存在消息变量的消息变量id集合
            List<Long> variableIdList = new ArrayList<>();
            // Collects the variable id of every link in list order; duplicate ids are kept.
            relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList()
                    .forEach(relTemplateVariableDataBo -> variableIdList.add(relTemplateVariableDataBo.getVariableId()));
            //根据当前消息模板下存在的消息变量ID查询其对应的变量信息
            //封装对象
            GeminiVariableListQryReqBO variableListQryReqBO = new GeminiVariableListQryReqBO();
            // A single batch query fetches all linked variables instead of one query per variable.
            variableListQryReqBO.setVariableIdList(variableIdList);
            //执行
            GeminiVariableListQryRspBO variableListQryRspBO =
                    geminiVariableAtomService.qryVariableList(variableListQryReqBO);
            //赋值 id 和 name
            variableListQryRspBO.getVariableDataBOList().forEach(variableDataBo ->
                    valueMap.put(String.valueOf(variableDataBo.getVariableId()), variableDataBo.getVariableName()));
            //执行置换方法，将数据库内存放的模板内容，置换成能直接使用的模板
            //置换 MessageContent 消息内容
            rspBO.setMessageContent(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageContent(), valueMap));
            //置换 MessageTitle 消息标题
            rspBO.setMessageTitle(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageTitle(), valueMap));
            //置换 MessageContentHtml 消息内容（Html）
            rspBO.setMessageContentHtml(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageContentHtml(), valueMap));
        }
        // If no links exist, the texts here are exactly as copied from the detail lookup.
        return rspBO;
    }
}
