/*
 * Imports tasks from a JSON array of export records. Each record holds a task with its type,
 * template, variables, template-variable links, task-template links, conditions and default
 * receivers. A task code that already exists is either handed to updateDeleteState when overwrite
 * is requested, or skipped and returned in failTaskCodes. Every remaining record gets new Sequence
 * ids for its type, template, task and task-template links, and its child rows point at those new
 * ids. Variable ids are mapped through one map shared by all records in the call, and template
 * text placeholders *{id} are rewritten to match. Any insert failure throws
 * GeminiBusinessException.
 */
package com.zenronix.gemini.busi.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.busi.api.GeminiTaskInfoBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTaskExportInfo;
import com.zenronix.gemini.busi.api.bo.GeminiTaskInfoBusiReqBo;
import com.zenronix.gemini.busi.api.bo.GeminiTaskInfoBusiRspBo;
import com.zenronix.gemini.config.Sequence;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiRelTemplateMapper;
import com.zenronix.gemini.dao.GeminiTaskConditionMapper;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.GeminiTaskReceiverMapper;
import com.zenronix.gemini.dao.GeminiTemplateMapper;
import com.zenronix.gemini.dao.GeminiTypeMapper;
import com.zenronix.gemini.dao.GeminiVariableMapper;
import com.zenronix.gemini.dao.RelTemplateVariableMapper;
import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.dao.po.GeminiTaskReceiverPO;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;
import com.zenronix.gemini.dao.po.GeminiTypePO;
import com.zenronix.gemini.dao.po.GeminiVariablePO;
import com.zenronix.gemini.dao.po.RelTemplateVariablePO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @title: GeminiTaskInfoBusiServiceImpl
 * @projectName gemini
 * @description: 任务管理服务实现类
 */
@Service("geminiTaskInfoBusiService")
public class GeminiTaskInfoBusiServiceImpl implements GeminiTaskInfoBusiService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTaskInfoBusiServiceImpl.class);

    /**
     * Matches placeholders such as "*{12}"; group 1 is the decimal variable id.
     */
    private static final Pattern VARIABLE_ID_PATTERN = Pattern.compile("\\*\\{(\\d+)}");

    private final GeminiTaskMapper geminiTaskMapper;

    private final GeminiTypeMapper geminiTypeMapper;

    private final GeminiTaskConditionMapper geminiTaskConditionMapper;

    private final GeminiTaskReceiverMapper geminiTaskReceiverMapper;

    private final GeminiRelTemplateMapper geminiRelTemplateMapper;

    private final GeminiTemplateMapper geminiTemplateMapper;

    private final GeminiVariableMapper geminiVariableMapper;

    private final RelTemplateVariableMapper relTemplateVariableMapper;

    public GeminiTaskInfoBusiServiceImpl(GeminiTaskMapper geminiTaskMapper,
                                         GeminiTypeMapper geminiTypeMapper,
                                         GeminiTaskConditionMapper geminiTaskConditionMapper,
                                         GeminiTaskReceiverMapper geminiTaskReceiverMapper,
                                         GeminiRelTemplateMapper geminiRelTemplateMapper,
                                         GeminiTemplateMapper geminiTemplateMapper,
                                         GeminiVariableMapper geminiVariableMapper,
                                         RelTemplateVariableMapper relTemplateVariableMapper) {
        this.geminiTaskMapper = geminiTaskMapper;
        this.geminiTypeMapper = geminiTypeMapper;
        this.geminiTaskConditionMapper = geminiTaskConditionMapper;
        this.geminiTaskReceiverMapper = geminiTaskReceiverMapper;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
        this.geminiTemplateMapper = geminiTemplateMapper;
        this.geminiVariableMapper = geminiVariableMapper;
        this.relTemplateVariableMapper = relTemplateVariableMapper;
    }

    @Override
    public GeminiTaskInfoBusiRspBo addTaskConfig(GeminiTaskInfoBusiReqBo reqBo) {

        List<GeminiTaskExportInfo> geminiTaskExportInfos;
        try {
            // Any parse error, such as malformed JSON, becomes a business exception with a fixed
            // message.
            geminiTaskExportInfos = JSON.parseArray(reqBo.getTaskInfo(), GeminiTaskExportInfo.class);
        } catch (Exception e) {
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "任务信息解析失败");
        }

        GeminiTaskInfoBusiRspBo retBo = new GeminiTaskInfoBusiRspBo();
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);

        // Null when no code exists yet or when existing tasks were overwritten; otherwise it lists
        // the existing codes.
        List<String> failTaskCodes = validateTaskInfo(reqBo.getIsOverwrite(), geminiTaskExportInfos);
        if(CollectionUtil.isNotEmpty(failTaskCodes)){
            retBo.setFailTaskCodes(failTaskCodes);
        }
        // Drops records whose code already exists and was not overwritten; the null check is
        // needed because validateTaskInfo returns null in the no-conflict cases.
        geminiTaskExportInfos = geminiTaskExportInfos.stream().filter(item->failTaskCodes == null || !failTaskCodes.contains(item.getTaskCode())).collect(Collectors.toList());

        if(CollectionUtil.isEmpty(geminiTaskExportInfos)){
            return retBo;
        }

        // Maps a variable id from the export to its id in this store. It is shared across records
        // so that a variable exported in several records is inserted or looked up only once.
        Map<Long, Long> variableIdMap = new HashMap<>(16);

        int result;

        for (GeminiTaskExportInfo geminiTaskExportInfo : geminiTaskExportInfos) {
            GeminiTypePO typeInfo = geminiTaskExportInfo.getTypeInfo();
            // The order matters: the type comes first, variables come before the template because
            // its text needs the new variable ids, the task needs the type and template ids, and
            // the links need the task id.
            Long typeId = Sequence.nextId();
            typeInfo.setTypeId(typeId);
            result = geminiTypeMapper.insert(typeInfo);
            if(1 > result){
                throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "任务类型信息入库异常");
            }

            addVariableInfo(variableIdMap, geminiTaskExportInfo.getVariableInfo());
            Long templateId = addTemplateInfo(variableIdMap, geminiTaskExportInfo);

            Long taskId = Sequence.nextId();
            GeminiTaskPO taskPo = geminiTaskExportInfo.getTaskInfo();
            taskPo.setTaskId(taskId);
            taskPo.setTypeId(typeId);
            taskPo.setTemplateId(templateId);

            result = geminiTaskMapper.insert(taskPo);
            if(1 > result){
                throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "任务信息入库异常");
            }

            // emptyIfNull lets a record without task-template links skip this loop.
            for (GeminiRelTemplatePO relTemplatePo : CollectionUtil.emptyIfNull(geminiTaskExportInfo.getRelTemplateInfo())) {
                relTemplatePo.setRelId(Sequence.nextId());
                relTemplatePo.setTemplateId(templateId);
                relTemplatePo.setTaskId(taskId);
                result = geminiRelTemplateMapper.insert(relTemplatePo);
                if(1 > result){
                    throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "任务模板关系入库异常");
                }
            }

            List<GeminiTaskConditionPO> taskConditionPos = geminiTaskExportInfo.getTaskCondition();
            if(CollectionUtil.isNotEmpty(taskConditionPos)) {
                taskConditionPos.forEach(item->{
                    // The exported condition id is cleared rather than replaced with a Sequence
                    // id, unlike the type, template and task rows; the same is done for receivers
                    // below.
                    item.setConditionId(null);
                    item.setTaskId(taskId);
                });
                result = geminiTaskConditionMapper.insertBatch(taskConditionPos);
                // A batch insert that reports fewer than one affected row counts as failure.
                if(1 > result){
                    throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "任务前置条件入库异常");
                }
            }
            List<GeminiTaskReceiverPO> taskReceiverPos = geminiTaskExportInfo.getTaskReceiver();
            if(CollectionUtil.isNotEmpty(taskReceiverPos)) {
                taskReceiverPos.forEach(item->{
                    item.setRelId(null);
                    item.setTaskId(taskId);
                });
                result = geminiTaskReceiverMapper.insertBatch(taskReceiverPos);
                if(1 > result){
                    throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "任务默认接收人入库异常");
                }
            }
        }
        return retBo;
    }

    /**
     * 校验任务信息是否存在
     * @param isOverwrite 是否覆盖
     * @param geminiTaskExportInfos 任务信息
     * @return 任务编码
     */
    private List<String> validateTaskInfo(Integer isOverwrite, List<GeminiTaskExportInfo> geminiTaskExportInfos) {

        // Looks up all codes in one query.
        List<String> taskCodes = geminiTaskExportInfos.stream().map(GeminiTaskExportInfo::getTaskCode).collect(Collectors.toList());
        List<GeminiTaskPO> existTaskList = geminiTaskMapper.getTaskByTaskCode(taskCodes);
        if (CollectionUtil.isEmpty(existTaskList)) {
            return null;
        }

        // Overwrite happens only when isOverwrite equals TASK_OPEN_STATUS. Example: importing
        // codes A and B where A exists and overwrite is off returns [A], so only B is imported.
        if (ObjectUtil.isNotEmpty(isOverwrite) && GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(isOverwrite)) {
            geminiTaskMapper.updateDeleteState(existTaskList.stream().map(GeminiTaskPO::getTaskId).collect(Collectors.toList()));
            return null;
        } else {
            return existTaskList.stream().map(GeminiTaskPO::getTaskCode).collect(Collectors.toList());
        }
    }

    /**
     * 添加模板信息
     *
     * @param variableIdMap          变量id映射
     * @param geminiTaskExportInfo 任务导出信息
     * @return 模板id
     */
    private Long addTemplateInfo(Map<Long, Long> variableIdMap, GeminiTaskExportInfo geminiTaskExportInfo) {
        // Must run after addVariableInfo for the same record, since the placeholder rewrite and
        // the link rows read variableIdMap.
        Long templateId = Sequence.nextId();
        GeminiTemplatePO templateInfo = geminiTaskExportInfo.getTemplateInfo();
        templateInfo.setTemplateId(templateId);
        // 模板内容以变量id引用变量（*{id}），换成本次入库后的变量id
        templateInfo.setMessageTitle(toNewVariableIds(variableIdMap, templateInfo.getMessageTitle()));
        templateInfo.setMessageContent(toNewVariableIds(variableIdMap, templateInfo.getMessageContent()));
        templateInfo.setMessageContentHtml(toNewVariableIds(variableIdMap, templateInfo.getMessageContentHtml()));
        if(1 > geminiTemplateMapper.insert(templateInfo)){
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "模板信息入库异常");
        }
        List<RelTemplateVariablePO> relTemplateVariableInfo = geminiTaskExportInfo.getRelTemplateVariableInfo();
        if(CollectionUtil.isEmpty(relTemplateVariableInfo)){
            return templateId;
        }
        // Each link row's old variable id is swapped for the mapped id, and its template id is set
        // to the new template.
        relTemplateVariableInfo.forEach(item->{
            item.setRelId(null);
            item.setTemplateId(templateId);
            item.setVariableId(variableIdMap.get(item.getVariableId()));
        });
        try{
            relTemplateVariableMapper.insertBatch(relTemplateVariableInfo);
        }catch( Exception e) {
            log.error(e.getMessage());
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "模板变量关系信息入库异常");
        }
        return templateId;
    }

    /**
     * 将文本中的变量id占位符 *{id} 换成 variableIdMap 中对应的新id，未映射的id保持不变
     */
    private String toNewVariableIds(Map<Long, Long> variableIdMap, String text) {
        // A null field stays null, so an optional title or HTML body passes through.
        if (text == null) {
            return null;
        }
        // Example: with the map {5→901}, "Hi *{5} *{7}" becomes "Hi *{901} *{7}", because an id
        // that is not mapped is kept as it is.
        return VARIABLE_ID_PATTERN.matcher(text).replaceAll(matcher -> {
            Long variableId = Long.valueOf(matcher.group(1));
            return "*{" + variableIdMap.getOrDefault(variableId, variableId) + "}";
        });
    }

    /**
     * 新增变量信息
     *
     * @param variableIdMap 变量id映射
     * @param variableInfo  变量信息
     */
    private void addVariableInfo(Map<Long, Long> variableIdMap, List<GeminiVariablePO> variableInfo) {

        // Each exported variable ends one of three ways: already mapped in this call, so it is
        // dropped; found by variable code and module code, so it is mapped to the existing id and
        // dropped; or left in the list to be inserted with a new id. queryPo is reused, and both
        // of its fields are overwritten on each pass.
        GeminiVariablePO queryPo = new GeminiVariablePO();
        // Removes entries from the record's own list in place, so after the loop only variables
        // that need inserting remain.
        Iterator<GeminiVariablePO> iterator = variableInfo.iterator();
        while (iterator.hasNext()) {
            GeminiVariablePO original = iterator.next();
            if (variableIdMap.keySet().contains(original.getVariableId())) {
                iterator.remove();
                continue;
            }

            queryPo.setVariableCode(original.getVariableCode());
            queryPo.setModuleCode(original.getModuleCode());
            // Looks for an existing variable with the same variable code and module code.
            GeminiVariablePO resultPo = geminiVariableMapper.getModelBy(queryPo);
            if (ObjectUtil.isEmpty(resultPo)) {
                continue;
            }

            variableIdMap.put(original.getVariableId(), resultPo.getVariableId());
            iterator.remove();
        }

        if(CollectionUtil.isNotEmpty(variableInfo)){
            variableInfo.forEach(item -> {
                // Example: exported id 5 with no match gets new id N; the map records 5→N and the
                // row is given N before the batch insert.
                Long variableId = Sequence.nextId();
                variableIdMap.put(item.getVariableId(), variableId);
                item.setVariableId(variableId);
            });
            try {
                geminiVariableMapper.insertBatch(variableInfo);
            } catch (Exception e) {
                log.error("变量入库异常，{}", e.getMessage());
                throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, "变量入库异常");
            }
        }
    }

}
