/*
 * Serves two POST query endpoints for tasks: one page of tasks, and the full details of one task.
 * The details call gathers data in sequence, keyed by the task's id or its templateId: the task
 * record, its template's message text, the template's variables, the enabled condition, the
 * effective receivers, and counts of successful sends per channel read directly through the record
 * mapper. A failed argument check or task lookup throws GeminiBusinessException; the template,
 * condition and receiver lookups set their fields only when a result comes back. The page query
 * builds a Page with defaults from getPage and copies the resulting rows and totals into a paged
 * response.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.api.GeminiTaskQryService;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import com.zenronix.gemini.web.api.bo.GeminiReceiverDataBO;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskReceiverDataBO;
import com.zenronix.gemini.atom.api.GeminiConditionAtomService;
import com.zenronix.gemini.atom.api.GeminiReceiverAtomService;
import com.zenronix.gemini.atom.api.GeminiRelTemplateVariableAtomService;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.GeminiVariableAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskPageQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryRspBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.enums.GeminiEnums;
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

@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTaskQryService")
public class GeminiTaskQryServiceImpl implements GeminiTaskQryService {

    /**
     * Source of the task record for details and of the row page for the page query.
     */
    private GeminiTaskAtomService geminiTaskAtomService;

    private GeminiConditionAtomService geminiConditionAtomService;

    private GeminiReceiverAtomService geminiReceiverAtomService;

    private GeminiTemplateAtomService geminiTemplateAtomService;

    private GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService;

    private GeminiVariableAtomService geminiVariableAtomService;

    /**
     * Queried directly, without an atom service, to count send records.
     */
    private GeminiRecordMapper geminiRecordMapper;

    public GeminiTaskQryServiceImpl(GeminiTaskAtomService geminiTaskAtomService,
                                    GeminiConditionAtomService geminiConditionAtomService,
                                    GeminiReceiverAtomService geminiReceiverAtomService,
                                    GeminiTemplateAtomService geminiTemplateAtomService,
                                    GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService,
                                    GeminiVariableAtomService geminiVariableAtomService,
                                    GeminiRecordMapper geminiRecordMapper) {
        this.geminiTaskAtomService = geminiTaskAtomService;
        this.geminiConditionAtomService = geminiConditionAtomService;
        this.geminiReceiverAtomService = geminiReceiverAtomService;
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiRelTemplateVariableAtomService = geminiRelTemplateVariableAtomService;
        this.geminiVariableAtomService = geminiVariableAtomService;
        this.geminiRecordMapper = geminiRecordMapper;
    }

    @PostMapping("qryTaskDetails")
    @Override
    public GeminiTaskDetailsQryRspBO qryTaskDetails(@RequestBody GeminiTaskDetailsQryReqBO reqBO) {
        GeminiTaskDetailsQryRspBO rspBO = new GeminiTaskDetailsQryRspBO();
        // Null or empty means the request passed the annotation-driven checks.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        GeminiTaskDetailsAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskAtomRspBO.getRespCode())) {
            throw new GeminiBusinessException(taskAtomRspBO.getRespCode(), taskAtomRspBO.getRespDesc());
        }
        // Fields with matching names come from the task record; the template lookup below may
        // overwrite the message title, content and HTML content.
        BeanUtils.copyProperties(taskAtomRspBO, rspBO);
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateId(taskAtomRspBO.getTemplateId());
        GeminiTemplateDetailsAtomRspBO templateDetailsAtomRspBO = geminiTemplateAtomService.qryTemplateDetails(templateAtomReqBO);
        // Spring's StringUtils.isEmpty on an object is true only for null or an empty string, so
        // this acts as a null check on the template result.
        if (!StringUtils.isEmpty(templateDetailsAtomRspBO)) {
            rspBO.setMessageTitle(templateDetailsAtomRspBO.getMessageTitle());
            rspBO.setMessageContent(templateDetailsAtomRspBO.getMessageContent());
            rspBO.setMessageContentHtml(templateDetailsAtomRspBO.getMessageContentHtml());
        }
        GeminiRelTemplateVariableListAtomReqBO relTemplateVariableListAtomReqBO = new GeminiRelTemplateVariableListAtomReqBO();
        GeminiRelTemplateVariableDataBO relTemplateVariableData = new GeminiRelTemplateVariableDataBO();
        relTemplateVariableData.setTemplateId(taskAtomRspBO.getTemplateId());
        relTemplateVariableListAtomReqBO.setRelTemplateVariableData(relTemplateVariableData);
        GeminiRelTemplateVariableListAtomRspBO relTemplateVariableListAtomRspBO = geminiRelTemplateVariableAtomService.qryRelTemplateVariableList(relTemplateVariableListAtomReqBO);
        // Maps each variable id, as a string, to its variable name.
        Map<String, String> valueMap = new HashMap<>(16);
        // The variable lookup and content translation run only when the template has linked
        // variables; otherwise messageContent stays as taken from the template or task.
        if (!CollectionUtils.isEmpty(relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList())) {
            List<Long> variableIdList = new ArrayList<>();
            relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList().forEach(relTemplateVariableDataBo -> {
                variableIdList.add(relTemplateVariableDataBo.getVariableId());
            });
            GeminiVariableListQryReqBO variableListQryReqBO = new GeminiVariableListQryReqBO();
            variableListQryReqBO.setVariableIdList(variableIdList);
            // One query fetches all linked variables by id list rather than one call per link.
            GeminiVariableListQryRspBO variableListQryRspBO = geminiVariableAtomService.qryVariableList(variableListQryReqBO);
            variableListQryRspBO.getVariableDataBOList().forEach(variableDataBO -> {
                valueMap.put(String.valueOf(variableDataBO.getVariableId()), variableDataBO.getVariableName());
            });
            // Rewrites messageContent with the id-to-name map; it runs after the template
            // override, so it acts on the template's content when a template was found.
            // messageTitle and messageContentHtml are not passed through it.
            rspBO.setMessageContent(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageContent(), valueMap));
        }
        GeminiConditionDataBO conditionDataBO = new GeminiConditionDataBO();
        conditionDataBO.setTaskId(reqBO.getTaskId());
        // Only conditions in the enabled status are looked up for the task.
        conditionDataBO.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
        GeminiConditionDetailsAtomReqBO conditionAtomReqBO = new GeminiConditionDetailsAtomReqBO();
        conditionAtomReqBO.setConditionData(conditionDataBO);
        GeminiConditionDetailsAtomRspBO conditionAtomRspBo = geminiConditionAtomService.qryConditionDetails(conditionAtomReqBO);
        if (!StringUtils.isEmpty(conditionAtomRspBo)) {
            // The JSON round trip copies the atom result into GeminiConditionDataBO by matching
            // field names; fields without a counterpart are dropped.
            rspBO.setTaskConditionData(JSON.parseObject(JSON.toJSONString(conditionAtomRspBo), GeminiConditionDataBO.class));
        }
        GeminiReceiverDataBO receiverDataBO = new GeminiReceiverDataBO();
        receiverDataBO.setTaskId(reqBO.getTaskId());
        // Only receivers in the effective status are listed.
        receiverDataBO.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        GeminiReceiverListQryAtomReqBO receiverListQryAtomReqBO = new GeminiReceiverListQryAtomReqBO();
        receiverListQryAtomReqBO.setReceiverData(receiverDataBO);
        GeminiReceiverListQryAtomRspBO receiverListQryAtomRspBO = geminiReceiverAtomService.qryReceiverList(receiverListQryAtomReqBO);
        // The second isEmpty test is true only for a null list, so an empty list is still
        // converted and set as an empty receiver list.
        if (!StringUtils.isEmpty(receiverListQryAtomRspBO)
                && !StringUtils.isEmpty(receiverListQryAtomRspBO.getReceiverDetailsAtomRspBOList())) {
            rspBO.setTaskReceiverList(JSON.parseArray(JSON.toJSONString(receiverListQryAtomRspBO.getReceiverDetailsAtomRspBOList()), GeminiTaskReceiverDataBO.class));
        }
        // Count successfully sent messages per channel; receivers of one record are comma separated
        GeminiRecordPO recordmessageReqPo = new GeminiRecordPO();
        // One PO is reused for both counts: taskId stays fixed while sendType is switched between
        // the two channels.
        recordmessageReqPo.setTaskId(reqBO.getTaskId());
        recordmessageReqPo.setSendType(String.valueOf(GeminiEnums.MessageAble.ALIBABA_MESSAGE.getAbleId()));
        recordmessageReqPo.setSendStatus(GeminiConstants.StatusConstants.SEND_STATUS_SUCCESS);
        List<GeminiRecordPO> recordAliPoList = geminiRecordMapper.getList(recordmessageReqPo);
        int aLiMessageCount = 0;
        if (!CollectionUtils.isEmpty(recordAliPoList)) {
            for (GeminiRecordPO recordPo:recordAliPoList) {
                // Each record adds the number of comma-separated parts of its receiver string; for
                // example receivers "a,b" and "c" give 3. Java's split drops trailing empty parts,
                // so "a,b," counts 2, and an empty string counts 1.
                aLiMessageCount += recordPo.getReceiver().split(",").length;
            }
        }
        rspBO.setAliMessageCount(aLiMessageCount);
        // Only sendType actually changes here; the send status is set to the same success value it
        // already holds.
        recordmessageReqPo.setSendType(String.valueOf(GeminiEnums.MessageAble.EMAIL.getAbleId()));
        recordmessageReqPo.setSendStatus(GeminiConstants.StatusConstants.SEND_STATUS_SUCCESS);
        List<GeminiRecordPO> recordEmailPoList = geminiRecordMapper.getList(recordmessageReqPo);
        int emailCount = 0;
        if (!CollectionUtils.isEmpty(recordEmailPoList)) {
            for (GeminiRecordPO recordPo:recordEmailPoList) {
                // Same per-record counting as for the first channel.
                emailCount += recordPo.getReceiver().split(",").length;
            }
        }
        rspBO.setEmailCount(emailCount);
        return rspBO;
    }

    @PostMapping("qryTaskPageList")
    @Override
    public GeminiTaskPageQryRspBO qryTaskPageList(@RequestBody GeminiTaskPageQryReqBO reqBO) {
        GeminiTaskPageQryRspBO rspBO = new GeminiTaskPageQryRspBO();
        // The response carries an empty row list from the start; it is replaced by the atom result
        // below.
        GeminiRspPageBaseBO<GeminiTaskDataBO> data = new GeminiRspPageBaseBO<>();
        List<GeminiTaskDataBO> rows = new ArrayList<>();
        data.setRows(rows);
        rspBO.setData(data);

        Page<GeminiTaskPO> page = getPage(reqBO);
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        // Copies request fields with matching names into the atom request; paging is passed
        // separately as the Page object.
        BeanUtils.copyProperties(reqBO, taskAtomReqBO);
        GeminiTaskPageQryAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskPageList(taskAtomReqBO, page);
        data.setRows(taskAtomRspBO.getTaskDataBOList());
        // Page number, total pages and total record count are read from the Page after the atom
        // call has received it; total holds the page count and recordsTotal the record count.
        data.setPageNo(page.getPageNo());
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());
        return rspBO;
    }

    /**
     * A page number above 1 is used as sent. Page 1 or below goes through the else branch, where a
     * page number under 1 becomes 1. In both branches a page size under 1 becomes 10, so pageNo 0
     * with pageSize 0 yields page 1 of size 10.
     */
    private Page<GeminiTaskPO> getPage(GeminiTaskPageQryReqBO reqBO) {
        Page<GeminiTaskPO> page;
        if (1 < reqBO.getPageNo()) {
            page = new Page<>(reqBO.getPageNo(), 1 > reqBO.getPageSize() ? 10 : reqBO.getPageSize());
        }else {
            page = new Page<>();
            // Copies every request property that Page also has, including pageNo and pageSize,
            // before the defaults below are applied.
            BeanUtils.copyProperties(reqBO, page);
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }
}
