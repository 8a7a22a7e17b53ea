/*
 * Exports task configurations as one compressed JSON string and imports such a string back. export
 * splits the comma-separated task codes and loads the matching types and then the tasks of those
 * types. For those tasks it loads conditions, receivers, template links, templates, variable links
 * and variables with one batch query per table. It groups these rows by id into maps and assembles
 * one GeminiTaskExportInfo per task. importTask only decompresses the string, hands it to the
 * business service's addTaskConfig, and copies that response back.
 */
package com.zenronix.gemini.web.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.gemini.busi.api.GeminiTaskInfoBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTaskExportInfo;
import com.zenronix.gemini.busi.api.bo.GeminiTaskInfoBusiReqBo;
import com.zenronix.gemini.busi.api.bo.GeminiTaskInfoBusiRspBo;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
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
import com.zenronix.gemini.utils.GZipUtil;
import com.zenronix.gemini.web.api.GeminiTaskInfoService;
import com.zenronix.gemini.web.api.bo.GeminiTaskInfoReqBo;
import com.zenronix.gemini.web.api.bo.GeminiTaskInfoRspBo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("geminiTaskInfoService")
public class GeminiTaskInfoServiceImpl implements GeminiTaskInfoService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTaskInfoServiceImpl.class);

    private final GeminiTaskMapper geminiTaskMapper;

    private final GeminiTypeMapper geminiTypeMapper;

    private final GeminiTaskConditionMapper geminiTaskConditionMapper;

    private final GeminiTaskReceiverMapper geminiTaskReceiverMapper;

    private final GeminiRelTemplateMapper geminiRelTemplateMapper;

    private final GeminiTemplateMapper geminiTemplateMapper;

    private final GeminiVariableMapper geminiVariableMapper;

    private final RelTemplateVariableMapper relTemplateVariableMapper;

    private final GeminiTaskInfoBusiService geminiTaskInfoBusiService;

    public GeminiTaskInfoServiceImpl(GeminiTaskMapper geminiTaskMapper, GeminiTypeMapper geminiTypeMapper,
                                     GeminiTaskConditionMapper geminiTaskConditionMapper, GeminiTaskReceiverMapper geminiTaskReceiverMapper,
                                     GeminiRelTemplateMapper geminiRelTemplateMapper, GeminiTemplateMapper geminiTemplateMapper,
                                     GeminiVariableMapper geminiVariableMapper, RelTemplateVariableMapper relTemplateVariableMapper,
                                     GeminiTaskInfoBusiService geminiTaskInfoBusiService) {
        this.geminiTaskMapper = geminiTaskMapper;
        this.geminiTypeMapper = geminiTypeMapper;
        this.geminiTaskConditionMapper = geminiTaskConditionMapper;
        this.geminiTaskReceiverMapper = geminiTaskReceiverMapper;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
        this.geminiTemplateMapper = geminiTemplateMapper;
        this.geminiVariableMapper = geminiVariableMapper;
        this.relTemplateVariableMapper = relTemplateVariableMapper;
        this.geminiTaskInfoBusiService = geminiTaskInfoBusiService;
    }

    @Override
    public GeminiTaskInfoRspBo export(GeminiTaskInfoReqBo reqBO) {
        // isBlank also rejects a code made only of whitespace.
        if (StrUtil.isBlank(reqBO.getTaskCode())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "任务编码不能为空");
        }
        // Each comma-separated part is looked up as a type code. No matching type at all aborts
        // the export.
        List<String> taskCodeList = Arrays.asList(StrUtil.split(reqBO.getTaskCode(), ","));
        List<GeminiTypePO> typePoList = geminiTypeMapper.getListByCode(taskCodeList);
        if (CollectionUtil.isEmpty(typePoList)) {
            throw new GeminiBusinessException("1002", "根据任务编码信息未获取到配置信息");
        }
        // Collectors.toMap throws IllegalStateException on a duplicate key, so two type rows with
        // the same typeId would abort the export.
        Map<Long, GeminiTypePO> typeMap = typePoList.stream().collect(
                Collectors.toMap(GeminiTypePO::getTypeId, typePo -> typePo)
        );
        // Tasks are selected by type id, so exporting a code exports every task of that type.
        List<GeminiTaskPO> taskPoList = geminiTaskMapper.getTaskByTypeIds(new ArrayList<>(typeMap.keySet()));
        if (CollectionUtil.isEmpty(taskPoList)) {
            throw new GeminiBusinessException("1002", "根据任务编码信息未获取到任务信息");
        }
        List<Long> taskIds = taskPoList.stream().map(GeminiTaskPO::getTaskId).collect(Collectors.toList());

        // Conditions and receivers may be absent. Their maps then stay null, and the loop skips
        // them, leaving those fields unset on each entry.
        List<GeminiTaskConditionPO> conditionPoList = geminiTaskConditionMapper.getListByTaskIds(taskIds);
        Map<Long, List<GeminiTaskConditionPO>> conditionMap = null;
        if (CollectionUtil.isNotEmpty(conditionPoList)) {
            conditionMap = conditionPoList.stream().collect(
                    Collectors.groupingBy(GeminiTaskConditionPO::getTaskId)
            );
        }
        List<GeminiTaskReceiverPO> receiverPoList = geminiTaskReceiverMapper.getListByTaskIds(taskIds);
        Map<Long, List<GeminiTaskReceiverPO>> receiverMap = null;
        if (CollectionUtil.isNotEmpty(receiverPoList)) {
            receiverMap = receiverPoList.stream().collect(
                    Collectors.groupingBy(GeminiTaskReceiverPO::getTaskId)
            );
        }
        // Third-party template links are optional like conditions and receivers: a task has none,
        // one (SMS or email) or two (SMS and email).
        List<GeminiRelTemplatePO> taskRelTemplatePoList = geminiRelTemplateMapper.getListByTaskIds(taskIds);
        Map<Long, List<GeminiRelTemplatePO>> taskRelTemplateMap = taskRelTemplatePoList.stream().collect(
                Collectors.groupingBy(GeminiRelTemplatePO::getTaskId)
        );
        // The template of a task is the one the task row names.
        List<Long> templateIds = taskPoList.stream().map(GeminiTaskPO::getTemplateId).collect(Collectors.toList());

        // templateIds repeats an id when tasks share a template, so the count of rows found is
        // compared with the distinct count. For example, tasks using templates 5, 5 and 8 need two
        // rows, and finding only one aborts the export.
        List<GeminiTemplatePO> templatePoList = geminiTemplateMapper.getListByIds(templateIds);
        // Every task's template must be found: the import cannot rebuild a task without it.
        if (templatePoList.size() < templateIds.stream().distinct().count()) {
            throw new GeminiBusinessException("1002", "根据任务编码信息未获取到模板信息");
        }
        Map<Long, GeminiTemplatePO> templateMap = templatePoList.stream().collect(
                Collectors.toMap(GeminiTemplatePO::getTemplateId, item -> item)
        );
        // Variable links for all templates are loaded at once and grouped by template id, and the
        // variable rows are then fetched by the linked ids. Links without any variable row abort
        // the export.
        List<RelTemplateVariablePO> relTemplateVariablePoList = relTemplateVariableMapper.getListByTemplateIds(templateIds);
        // These start as empty maps rather than null, so the single isNotEmpty test in the loop
        // covers the case of no links.
        Map<Long, List<RelTemplateVariablePO>> relTemplateVariableMap = new HashMap<>();
        Map<Long, GeminiVariablePO> variableMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(relTemplateVariablePoList)) {
            relTemplateVariableMap = relTemplateVariablePoList.stream().collect(
                    Collectors.groupingBy(RelTemplateVariablePO::getTemplateId)
            );
            List<Long> variableIdList = relTemplateVariablePoList.stream().map(RelTemplateVariablePO::getVariableId).collect(Collectors.toList());

            List<GeminiVariablePO> variablePoList = geminiVariableMapper.getListByIdList(variableIdList);

            if (CollectionUtil.isEmpty(variablePoList)) {
                throw new GeminiBusinessException("1002", "根据任务编码信息未获取到变量信息");
            }
            variableMap = variablePoList.stream().collect(
                    Collectors.toMap(GeminiVariablePO::getVariableId, item -> item)
            );
        }

        // The output keeps the order of taskPoList. Each entry holds the task row plus its type,
        // conditions, receivers, template links, template, variable links and variables, all taken
        // from the maps above.
        List<GeminiTaskExportInfo> geminiTaskExportInfos = new ArrayList<>(taskPoList.size());
        for (GeminiTaskPO taskPo : taskPoList) {
            GeminiTaskExportInfo geminiTaskExportInfo = new GeminiTaskExportInfo();
            geminiTaskExportInfo.setTaskInfo(taskPo);
            geminiTaskExportInfo.setTypeInfo(typeMap.get(taskPo.getTypeId()));
            if (conditionMap != null) {
                geminiTaskExportInfo.setTaskCondition(conditionMap.get(taskPo.getTaskId()));
            }
            if (receiverMap != null) {
                geminiTaskExportInfo.setTaskReceiver(receiverMap.get(taskPo.getTaskId()));
            }
            geminiTaskExportInfo.setRelTemplateInfo(taskRelTemplateMap.get(taskPo.getTaskId()));
            geminiTaskExportInfo.setTemplateInfo(templateMap.get(taskPo.getTemplateId()));
            // A template's variables are added in link order, one per link, so a variable shared
            // by several templates appears in each task that uses one of them.
            if (CollectionUtil.isNotEmpty(relTemplateVariableMap)) {
                List<RelTemplateVariablePO> relTemplateVariableList = relTemplateVariableMap.get(taskPo.getTemplateId());
                geminiTaskExportInfo.setRelTemplateVariableInfo(relTemplateVariableList);
                // a template without variables has no entry in the map
                if (relTemplateVariableList != null) {
                    for (RelTemplateVariablePO relTemplateVariablePO : relTemplateVariableList) {
                        geminiTaskExportInfo.addVariableInfo(variableMap.get(relTemplateVariablePO.getVariableId()));
                    }
                }
            }
            geminiTaskExportInfos.add(geminiTaskExportInfo);
        }

        GeminiTaskInfoRspBo retBo = new GeminiTaskInfoRspBo();
        // Success is set unconditionally, because every failure earlier in export leaves by
        // exception.
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // The whole list is serialised with fastjson and then compressed. importTask reverses this
        // with ungzip, so both sides must use the same encoding. Tasks sharing a type or template
        // get their own copies (no $ref), because the import changes each entry's objects in place.
        retBo.setTaskInfo(GZipUtil.gzip(JSON.toJSONString(geminiTaskExportInfos, SerializerFeature.DisableCircularReferenceDetect)));
        log.info("导出任务信息成功");
        return retBo;
    }

    @Override
    public GeminiTaskInfoRspBo importTask(GeminiTaskInfoReqBo reqBo) {
        // copyProperties first copies the still-compressed taskInfo, which is then overwritten
        // with the decompressed JSON. The other request fields pass through unchanged.
        GeminiTaskInfoBusiReqBo busiReqBo = new GeminiTaskInfoBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        String taskInfo = GZipUtil.ungzip(reqBo.getTaskInfo());
        busiReqBo.setTaskInfo(taskInfo);
        // Parsing and saving happen in the business service. Its code and description are copied
        // back without a check, so a failed import reaches the caller as a response, not as an
        // exception.
        GeminiTaskInfoBusiRspBo busiRspBo = geminiTaskInfoBusiService.addTaskConfig(busiReqBo);

        GeminiTaskInfoRspBo retBo = new GeminiTaskInfoRspBo();
        BeanUtils.copyProperties(busiRspBo, retBo);
        return retBo;
    }
}
