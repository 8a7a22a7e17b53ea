/*
 * Handles one send request. It copies the request into a task, attaches the task's enabled
 * conditions that have a formula, and runs the task filter. It then renders the title and bodies
 * from the task's template, writes a send record and hands the task to the executor. A filter
 * rejection ends the call after writing a FAIL record, while an exception from the filter is only
 * logged and the flow goes on. generateMessageInfo must run before the main addRecord call,
 * because the record's messageId is an MD5 of the rendered content.
 */
package com.zenronix.gemini.comb.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.MD5;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.config.Sequence;
import com.zenronix.gemini.web.api.bo.GeminiReceiverBO;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.busi.api.GeminiRecordBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiRecordBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiRecordBusiRspBO;
import com.zenronix.gemini.busi.impl.GeminiTaskExecutor;
import com.zenronix.gemini.busi.impl.GeminiTaskFilter;
import com.zenronix.gemini.comb.api.GeminiSendCombService;
import com.zenronix.gemini.comb.api.bo.GeminiSendCombServiceReqBO;
import com.zenronix.gemini.comb.api.bo.GeminiSendCombServiceRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiRelTemplateMapper;
import com.zenronix.gemini.dao.GeminiTaskConditionMapper;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.GeminiTemplateMapper;
import com.zenronix.gemini.dao.GeminiVariableMapper;
import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;
import com.zenronix.gemini.dao.po.GeminiVariablePO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.utils.GeminiTranslationUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@EnableAsync
@Service("geminiSendCombService")
public class GeminiSendCombServiceImpl implements GeminiSendCombService {

    private static final Logger log = LoggerFactory.getLogger(GeminiSendCombServiceImpl.class);

    /**
     * Defaults to true when the property is absent; when false, generateMessageInfo leaves the
     * caller's valueMap unfiltered.
     */
    @Value("${gemini.value.map.filter:true}")
    private Boolean valueMapFilterFlag;

    private final GeminiTaskConditionMapper geminiTaskConditionMapper;
    private final GeminiTaskFilter geminiTaskFilter;
    private final GeminiTaskExecutor geminiTaskExecutor;
    private final GeminiRecordBusiService geminiRecordBusiService;
    private final GeminiTaskMapper geminiTaskMapper;
    private final GeminiTemplateMapper geminiTemplateMapper;
    private final GeminiVariableMapper geminiVariableMapper;

    private final GeminiRelTemplateMapper geminiRelTemplateMapper;

    public GeminiSendCombServiceImpl(GeminiTaskConditionMapper geminiTaskConditionMapper
            , GeminiTaskFilter geminiTaskFilter
            , GeminiTaskExecutor geminiTaskExecutor
            , GeminiTaskMapper geminiTaskMapper
            , GeminiRecordBusiService geminiRecordBusiService
            , GeminiTemplateMapper geminiTemplateMapper
            , GeminiVariableMapper geminiVariableMapper
            , GeminiRelTemplateMapper geminiRelTemplateMapper) {
        this.geminiTaskConditionMapper = geminiTaskConditionMapper;
        this.geminiTaskFilter = geminiTaskFilter;
        this.geminiTaskExecutor = geminiTaskExecutor;
        this.geminiRecordBusiService = geminiRecordBusiService;
        this.geminiTemplateMapper = geminiTemplateMapper;
        this.geminiVariableMapper = geminiVariableMapper;
        this.geminiTaskMapper = geminiTaskMapper;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
    }

    @Override
    public GeminiSendCombServiceRspBO sendMessage(GeminiSendCombServiceReqBO reqBO) {
        log.info("入参：{}", reqBO);
        GeminiSendCombServiceRspBO rspBO = new GeminiSendCombServiceRspBO();

        TaskBO taskBO = new TaskBO();
        // Copies only the properties whose names and types match between the request and the task,
        // so send types, receivers and valueMap reach the task only through this copy.
        BeanUtils.copyProperties(reqBO, taskBO);

        GeminiTaskConditionPO taskConditionReqPo = new GeminiTaskConditionPO();
        taskConditionReqPo.setTaskId(reqBO.getTaskId());
        taskConditionReqPo.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
        // Conditions are looked up by taskId and enabled status, and entries with a blank formula
        // are dropped; if the query finds nothing, this step leaves the task's condition list as
        // it is.
        List<GeminiTaskConditionPO> taskConditionPoList = geminiTaskConditionMapper.getList(taskConditionReqPo);
        if (CollectionUtil.isNotEmpty(taskConditionPoList)) {
            taskConditionPoList = taskConditionPoList.stream().filter(item -> StrUtil.isNotBlank(item.getConditionFormula())).collect(Collectors.toList());
            taskBO.setTaskConditionList(taskConditionPoList);
        }

        try {
            // 执行任务过滤
            GeminiRspBaseBO filterRetBo = geminiTaskFilter.doFilter(taskBO);
            // 如果任务过滤返回的不是0000，封装返回信息，则直接返回
            if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(filterRetBo.getRespCode())) {
                // The filter's code is returned to the caller, and its description is prefixed and
                // also stored as the FAIL record's result.
                BeanUtils.copyProperties(filterRetBo, rspBO);
                rspBO.setRespDesc("任务过滤失败：" + rspBO.getRespDesc());
                addRecord(taskBO, GeminiConstants.RecordStatus.FAIL, filterRetBo.getRespDesc());
                return rspBO;
            }
            // On success the filter's code and description become the response; if the filter
            // threw, rspBO keeps whatever values it was built with.
            BeanUtils.copyProperties(filterRetBo, rspBO);
        } catch (Exception e) {
            // 任务过滤异常不影响主流程
            log.warn("任务过滤发生异常", e);
        }

        // Throws GeminiBusinessException with code 1005 when the template is missing or not
        // enabled; it is not caught here, so no record is written and nothing is sent.
        generateMessageInfo(taskBO);
        // 新增任务发送记录
        GeminiRecordBusiRspBO recordBusiRspBo = addRecord(taskBO, null, null);
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(recordBusiRspBo.getRespCode())) {
            log.info("新增发送记录失败");
            BeanUtils.copyProperties(recordBusiRspBo, rspBO);
            rspBO.setRespDesc("新增发送记录失败");
            return rspBO;
        }
        // The task now carries the recordId of the record just written, because addRecord sets it
        // on the task.
        geminiTaskExecutor.execute(taskBO);
        return rspBO;
    }

    /**
     * 新增发送记录
     *
     * @param taskBO     任务
     * @param status     状态（可为空  默认位发送中，过滤完成时为空）
     * @param resultDesc 发送结果（可为空 默认为发送中，过滤完成时为空）
     * @return GeminiRecordBusiRspBO - 返回信息
     */
    private GeminiRecordBusiRspBO addRecord(TaskBO taskBO, Integer status, String resultDesc) {
        GeminiRecordBusiReqBO recordBusiReqBo = new GeminiRecordBusiReqBO();
        // The new id goes on the task before the copy, so the record and the task share it; every
        // call overwrites the task's previous recordId.
        taskBO.setRecordId(Sequence.nextId());
        BeanUtils.copyProperties(taskBO, recordBusiReqBo);
        // These defaults are replaced only by a non-null status and a non-empty description, as
        // the filter-failure path passes.
        recordBusiReqBo.setSendStatus(GeminiConstants.RecordStatus.SENDING);
        recordBusiReqBo.setResultDesc("发送中");
        // 如果是失败回传的失败原因和状态
        if (ObjectUtil.isNotEmpty(status)) {
            recordBusiReqBo.setSendStatus(status);
        }
        if (StrUtil.isNotEmpty(resultDesc)) {
            recordBusiReqBo.setResultDesc(resultDesc);
        }
        // A receiverId given twice is listed once, with its last name; a missing receiverName is
        // kept as null. A null receiver list fails here.
        Map<String, String> receiverMap = taskBO.getReceivers().stream().collect(HashMap::new, (map, item) -> map.put(item.getReceiverId(), item.getReceiverName()), HashMap::putAll);
        List<String> mobileNumberList = new ArrayList<>();
        List<String> eMailList = new ArrayList<>();
        List<String> toUserList = new ArrayList<>();
        // Each receiver adds only its non-empty contact fields, and duplicates are kept. For
        // example, A with mobile "1" and B with email "x" give mobile ["1"], email ["x"] and
        // touser [].
        for (GeminiReceiverBO receiverBO : taskBO.getReceivers()) {
            if (!StringUtils.isEmpty(receiverBO.getMobileNumber())) {
                mobileNumberList.add(receiverBO.getMobileNumber());
            }
            if (!StringUtils.isEmpty(receiverBO.getEMail())) {
                eMailList.add(receiverBO.getEMail());
            }
            if (!StringUtils.isEmpty(receiverBO.getOpenId())) {
                toUserList.add(receiverBO.getOpenId());
            }
        }

        // The same rendered content always gives the same messageId, whatever the receivers.
        recordBusiReqBo.setMessageId(new MD5().digestHex(taskBO.getMessageContent(), StandardCharsets.UTF_8));
        // Both strings come from the same HashMap, so ids and names appear in matching order, for
        // example "[u1, u2]" and "[Ann, Bob]"; that order follows hashing, not input order.
        recordBusiReqBo.setReceiver(receiverMap.keySet().toString());
        recordBusiReqBo.setReceiverName(receiverMap.values().toString());
        recordBusiReqBo.setMobileNumber(JSON.toJSONString(mobileNumberList));
        recordBusiReqBo.setEmail(JSON.toJSONString(eMailList));
        recordBusiReqBo.setTouser(JSON.toJSONString(toUserList));
        // The send time comes from geminiTaskMapper.getBaseDate(), not from the application's
        // clock.
        recordBusiReqBo.setSendTime(geminiTaskMapper.getBaseDate());
        return geminiRecordBusiService.addRecord(recordBusiReqBo);
    }


    /**
     * 根据模板ID查询到消息信息
     * 并设置messageTemplateId、emailTemplateId
     *
     * @param taskBo 任务
     */
    private void generateMessageInfo(TaskBO taskBo) {
        GeminiTaskPO taskPo = new GeminiTaskPO();
        taskPo.setTaskId(taskBo.getTaskId());
        // The task row is looked up by id, and its templateId selects the template.
        taskPo = geminiTaskMapper.getModelBy(taskPo);
        GeminiTemplatePO templatePo = new GeminiTemplatePO();
        templatePo.setTemplateId(taskPo.getTemplateId());
        templatePo = geminiTemplateMapper.getModelBy(templatePo);
        if (ObjectUtil.isEmpty(templatePo) || (!GeminiConstants.StatusConstants.ENABLE_STATUS.equals(templatePo.getStatus()))) {
            log.info("未获取到任务：[{}]有效的模板", taskPo.getTaskId());
            throw new GeminiBusinessException("1005", "未获取到任务：[" + taskPo.getTaskId() + "]" + "有效的模板");
        }
        List<GeminiVariablePO> variableList = geminiVariableMapper.getRelVariable(templatePo.getTemplateId());
        // Maps each variable id as text to its code, and this one map renders the content, the
        // HTML content and the title. Collectors.toMap throws IllegalStateException if two
        // variables share an id.
        Map<String, String> variableMap = variableList.stream().collect(Collectors.toMap(item -> item.getVariableId().toString(), GeminiVariablePO::getVariableCode));
        String messageContent = GeminiTranslationUtil.valueReplacementId(templatePo.getMessageContent(), variableMap, taskBo.getValueMap());
        log.info("根据模板和入参值得到的消息内容messageContent：{}", messageContent);

        String messageContentHtml = GeminiTranslationUtil.valueReplacementId(templatePo.getMessageContentHtml(), variableMap, taskBo.getValueMap());
        log.info("根据模板和入参值得到的消息内容messageContentHtml：{}", messageContentHtml);

        String title = GeminiTranslationUtil.valueReplacementId(templatePo.getMessageTitle(), variableMap, taskBo.getValueMap());
        log.info("根据模板和入参值得到的消息标题messageTitle：{}", title);
        // messageTitle is always the rendered title, while title takes it only when the caller
        // left title empty.
        taskBo.setMessageTitle(title);
        taskBo.setMessageContent(messageContent);
        taskBo.setMessageContentHtml(messageContentHtml);

        if (StringUtils.isEmpty(taskBo.getTitle())) {
            taskBo.setTitle(title);
        }

        // 筛选出需要第三方模板的发送类型
        List<String> templateSendTypes = taskBo.getSendType().stream()
                .filter(GeminiEnums.HasTemplateEnum::contain).collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(templateSendTypes)) {
            // 根据任务id和模板id查询到第三方模板信息
            GeminiRelTemplatePO queryPo = new GeminiRelTemplatePO();
            queryPo.setTaskId(taskBo.getTaskId());
            queryPo.setTemplateId(taskPo.getTemplateId());
            // Relations are matched on both the task id and the task's template id.
            List<GeminiRelTemplatePO> relTemplatePoList = geminiRelTemplateMapper.getList(queryPo);
            if (CollectionUtil.isNotEmpty(relTemplatePoList)) {
                // The relations that SmsEnum.contain accepts are split off, and the first supplies
                // messageTemplateId. The first remaining relation supplies emailTemplateId. For
                // [sms A, mail B, mail C] this gives A and B.
                List<GeminiRelTemplatePO> messageTemplate = relTemplatePoList.stream()
                        .filter(item -> GeminiEnums.SmsEnum.contain(item.getSendType())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(messageTemplate)) {
                    taskBo.setMessageTemplateId(messageTemplate.get(0).getThirdTemplateCode());
                }
                // Removing the SMS relations ensures that the email template id is never taken
                // from an SMS relation.
                relTemplatePoList.removeAll(messageTemplate);
                if (CollectionUtil.isNotEmpty(relTemplatePoList)) {
                    taskBo.setEmailTemplateId(relTemplatePoList.get(0).getThirdTemplateCode());
                }
            }
        }

        // 根据变量管理对字段进行过滤
        if (CollectionUtil.isNotEmpty(variableList) && valueMapFilterFlag && CollectionUtil.isNotEmpty(taskBo.getValueMap())) {
            Set<String> variableCodeSet = variableList.stream().map(GeminiVariablePO::getVariableCode).collect(Collectors.toSet());
            log.info("根据模板绑定的参数对传入的valueMap进行字段过滤。");
            Map<String, String> valueMap = taskBo.getValueMap().entrySet().stream().filter(item -> variableCodeSet.contains(item.getKey()))
                    .collect(HashMap::new, (map, item) -> map.put(item.getKey(), item.getValue()), HashMap::putAll);
            taskBo.setValueMap(valueMap);
        }
    }
}
