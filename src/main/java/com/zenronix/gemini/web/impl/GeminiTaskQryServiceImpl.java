/*
 * Builds the read-only views of message tasks: one task's full detail and a task list that is
 * either paged or unpaged. qryTaskDetails starts from the task record and then fills in more
 * fields from other sources: the type name, the template text with variable ids replaced by names,
 * third-party template codes, enabled conditions, receivers, success counts, the latest send time
 * and dictionary labels. Its private helpers run in a fixed order, because getDictionaryMap reads
 * codes that were copied from the task first. qryTaskPageList enriches each row with its
 * template's title and content plus send-type and execute-way labels. The only shared state is the
 * set of injected services and mappers; each call builds its own lookup maps.
 */
package com.zenronix.gemini.web.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.GeminiConditionAtomService;
import com.zenronix.gemini.atom.api.GeminiReceiverAtomService;
import com.zenronix.gemini.atom.api.GeminiRelTemplateVariableAtomService;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.GeminiTypeDetailQryAtomService;
import com.zenronix.gemini.atom.api.GeminiVariableAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiConditionDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskPageQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryRspBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.busi.api.GeminiDictionaryBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDictionaryBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiDicValue;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.GeminiRelTemplateMapper;
import com.zenronix.gemini.dao.GeminiSendTypeMapper;
import com.zenronix.gemini.dao.GeminiSysDicDictionaryMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;
import com.zenronix.gemini.dao.po.GeminiSendTypePO;
import com.zenronix.gemini.dao.po.GeminiSysDicDictionaryPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.utils.GeminiTranslationUtil;
import com.zenronix.gemini.web.api.GeminiTaskQryService;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import com.zenronix.gemini.web.api.bo.GeminiReceiverDataBO;
import com.zenronix.gemini.web.api.bo.GeminiRelTemplateVariableDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskReceiverDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring bean whose dependencies are all final and set once through the only constructor, so the
 * instance holds no per-request state.
 */
@Service
public class GeminiTaskQryServiceImpl implements GeminiTaskQryService {

    private final GeminiTaskAtomService geminiTaskAtomService;

    private final GeminiConditionAtomService geminiConditionAtomService;

    private final GeminiTemplateAtomService geminiTemplateAtomService;

    private final GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService;

    private final GeminiVariableAtomService geminiVariableAtomService;

    /**
     * Record table; used both for the latest send time of a task and for counting successful
     * receivers per channel.
     */
    private final GeminiRecordMapper geminiRecordMapper;

    private final GeminiTypeDetailQryAtomService geminiTypeDetailQryAtomService;

    private final GeminiRelTemplateMapper geminiRelTemplateMapper;

    private final GeminiReceiverAtomService geminiReceiverAtomService;

    /**
     * Source of send-type names; getSendType queries it on every call, including once for each
     * listed row.
     */
    private final GeminiSendTypeMapper geminiSendTypeMapper;

    /**
     * Dictionary lookup used by the detail view, which asks for several groups in one call; the
     * page list reads execute-way titles straight from geminiSysDicDictionaryMapper instead.
     */
    private final GeminiDictionaryBusiService geminiDictionaryBusiService;

    private final GeminiSysDicDictionaryMapper geminiSysDicDictionaryMapper;
    /**
     * With a single constructor Spring injects all twelve dependencies by type; none of them is
     * checked for null here.
     */
    public GeminiTaskQryServiceImpl(GeminiTaskAtomService geminiTaskAtomService,
                                    GeminiConditionAtomService geminiConditionAtomService,
                                    GeminiTemplateAtomService geminiTemplateAtomService,
                                    GeminiRelTemplateVariableAtomService geminiRelTemplateVariableAtomService,
                                    GeminiVariableAtomService geminiVariableAtomService,
                                    GeminiRecordMapper geminiRecordMapper,
                                    GeminiTypeDetailQryAtomService geminiTypeDetailQryAtomService,
                                    GeminiRelTemplateMapper geminiRelTemplateMapper,
                                    GeminiReceiverAtomService geminiReceiverAtomService,
                                    GeminiSendTypeMapper geminiSendTypeMapper,
                                    GeminiDictionaryBusiService geminiDictionaryBusiService,
                                    GeminiSysDicDictionaryMapper geminiSysDicDictionaryMapper) {
        this.geminiTaskAtomService = geminiTaskAtomService;
        this.geminiConditionAtomService = geminiConditionAtomService;
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiRelTemplateVariableAtomService = geminiRelTemplateVariableAtomService;
        this.geminiVariableAtomService = geminiVariableAtomService;
        this.geminiRecordMapper = geminiRecordMapper;
        this.geminiTypeDetailQryAtomService = geminiTypeDetailQryAtomService;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
        this.geminiReceiverAtomService = geminiReceiverAtomService;
        this.geminiSendTypeMapper = geminiSendTypeMapper;
        this.geminiDictionaryBusiService = geminiDictionaryBusiService;
        this.geminiSysDicDictionaryMapper = geminiSysDicDictionaryMapper;
    }

    /**
     * Each step after the task lookup only adds to or overwrites fields on rspBO. A later step can
     * therefore replace what the initial property copy put there, as the template text and
     * updateTime steps do.
     */
    @Override
    public GeminiTaskDetailsQryRspBO qryTaskDetails(GeminiTaskDetailsQryReqBO reqBO) {
        GeminiTaskDetailsQryRspBO rspBO = new GeminiTaskDetailsQryRspBO();

        // A non-empty result from the validator is taken as a message about missing required
        // fields and is passed as the exception detail.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        GeminiTaskDetailsAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);
        // Any response code other than success aborts before anything is copied, and the atom
        // layer's own code and description are passed through unchanged.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskAtomRspBO.getRespCode())) {
            throw new GeminiBusinessException(taskAtomRspBO.getRespCode(), taskAtomRspBO.getRespDesc());
        }
        // 获取任务详情
        BeanUtils.copyProperties(taskAtomRspBO, rspBO);

        // 获取类型
        GeminiTypeDetailQryAtomReqBO typeDetailQryAtomReqBO = new GeminiTypeDetailQryAtomReqBO();
        // The type is looked up by the typeId of the task record, not by any field of the request.
        typeDetailQryAtomReqBO.setTypeId(taskAtomRspBO.getTypeId());
        GeminiTypeDetailQryAtomRspBO typeDetailQryAtomRspBO = geminiTypeDetailQryAtomService.getDetail(typeDetailQryAtomReqBO);
        // Spring's StringUtils.isEmpty(Object) is only true for null or "", so on an object this
        // acts as a null check; otherwise typeName keeps whatever the property copy set.
        if (!StringUtils.isEmpty(typeDetailQryAtomRspBO)) {
            rspBO.setTypeName(typeDetailQryAtomRspBO.getTypeName());
        }

        // 获取消息内容
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateId(taskAtomRspBO.getTemplateId());
        GeminiTemplateDetailsAtomRspBO templateDetailsAtomRspBO = geminiTemplateAtomService.qryTemplateDetails(templateAtomReqBO);
        // Null guard only. The template's title, content and HTML replace any same-named values
        // copied from the task.
        if (!StringUtils.isEmpty(templateDetailsAtomRspBO)) {
            rspBO.setMessageTitle(templateDetailsAtomRspBO.getMessageTitle());
            rspBO.setMessageContent(templateDetailsAtomRspBO.getMessageContent());
            rspBO.setMessageContentHtml(templateDetailsAtomRspBO.getMessageContentHtml());
        }

        // 变量回显
        GeminiRelTemplateVariableListAtomReqBO relTemplateVariableListAtomReqBO = new GeminiRelTemplateVariableListAtomReqBO();
        GeminiRelTemplateVariableDataBO relTemplateVariableData = new GeminiRelTemplateVariableDataBO();
        relTemplateVariableData.setTemplateId(taskAtomRspBO.getTemplateId());
        relTemplateVariableListAtomReqBO.setRelTemplateVariableData(relTemplateVariableData);
        // Fetches the variables linked to the task's template. Their ids are then resolved to
        // names in a single batch query.
        GeminiRelTemplateVariableListAtomRspBO relTemplateVariableListAtomRspBO = geminiRelTemplateVariableAtomService.qryRelTemplateVariableList(relTemplateVariableListAtomReqBO);
        // 将消息变量id替换成名称
        Map<String, String> valueMap = new HashMap<>(16);
        // When the template has no linked variables, valueMap stays empty and the texts are
        // returned exactly as stored.
        if (!CollectionUtils.isEmpty(relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList())) {
            List<Long> variableIdList = new ArrayList<>();
            relTemplateVariableListAtomRspBO.getRelTemplateVariableDataBoList().forEach(relTemplateVariableDataBo -> {
                variableIdList.add(relTemplateVariableDataBo.getVariableId());
            });
            GeminiVariableListQryReqBO variableListQryReqBO = new GeminiVariableListQryReqBO();
            variableListQryReqBO.setVariableIdList(variableIdList);
            GeminiVariableListQryRspBO variableListQryRspBO = geminiVariableAtomService.qryVariableList(variableListQryReqBO);
            variableListQryRspBO.getVariableDataBOList().forEach(variableDataBO -> {
                // Keys are the variable ids in string form and values are their names; for
                // example, id 42 named userName gives the entry "42" → "userName".
                valueMap.put(String.valueOf(variableDataBO.getVariableId()), variableDataBO.getVariableName());
            });
            // Title and content are rewritten against the same id→name map, so a variable shows
            // under the same name in both.
            rspBO.setMessageContent(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageContent(), valueMap));
            rspBO.setMessageTitle(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageTitle(), valueMap));
            // The rich-text form is optional: a new message may come without it.
            if (rspBO.getMessageContentHtml() != null) {
                rspBO.setMessageContentHtml(GeminiTranslationUtil.codeReplacementId(rspBO.getMessageContentHtml(), valueMap));
            }
        }

        //获取第三方模板
        getThirdPartyTemplates(rspBO, templateDetailsAtomRspBO.getTemplateId(), reqBO.getTaskId());

        // 查询条件
        GeminiConditionDataBO conditionDataBO = new GeminiConditionDataBO();
        conditionDataBO.setTaskId(reqBO.getTaskId());
        // Only enabled conditions of the task are asked for.
        conditionDataBO.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);

        GeminiConditionDetailsAtomReqBO conditionAtomReqBO = new GeminiConditionDetailsAtomReqBO();
        conditionAtomReqBO.setConditionData(conditionDataBO);

        GeminiConditionDetailsAtomRspBO conditionAtomRspBo = geminiConditionAtomService.qryConditionDetails(conditionAtomReqBO);

        if (!StringUtils.isEmpty(conditionAtomRspBo)) {
            // Serialising to JSON and parsing back converts the atom response into
            // GeminiConditionDataBO by matching field names; fields without a counterpart are
            // dropped.
            rspBO.setTaskConditionData(JSON.parseObject(JSON.toJSONString(conditionAtomRspBo), GeminiConditionDataBO.class));
        }

        // 任务接收人
        qryReceiver(rspBO, reqBO.getTaskId());

        // 成功发送消息数量
        getNoteCount(reqBO.getTaskId(), rspBO);

        //修改更新时间为最近一次执行时间
        GeminiRecordPO recordPo = new GeminiRecordPO();
        recordPo.setTaskId(reqBO.getTaskId());
        // The records are ordered by SEND_TIME descending, so element 0 is the most recent send.
        // With no records, updateTime keeps the value copied from the task.
        recordPo.setSendStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
        recordPo.setOrderBy("SEND_TIME desc");
        List<GeminiRecordPO> recordPoList = geminiRecordMapper.getList(recordPo);
        if (!CollectionUtils.isEmpty(recordPoList)) {
            rspBO.setUpdateTime(recordPoList.get(0).getSendTime());
        }
        //查询字典
        getDictionaryMap(rspBO);

        return rspBO;
    }

    /**
     * Asks for four dictionary groups in one request and reads three of them as code→label maps.
     * Send-type labels come from the send-type table instead.
     */
    private void getDictionaryMap(GeminiTaskDetailsQryRspBO rspBO) {
        //查询字典
        GeminiDictionaryBusiReqBO busiReqBO = new GeminiDictionaryBusiReqBO();
        List<String> pCodes = new ArrayList<>();
        pCodes.add(GeminiConstants.DictionaryPCode.PUSH_WAY);
        pCodes.add(GeminiConstants.DictionaryPCode.EXECUTE_WAY);
        pCodes.add(GeminiConstants.DictionaryPCode.TASK_STATUS);
        pCodes.add(GeminiConstants.DictionaryPCode.CREATE_PATTERN);

        busiReqBO.setPCodes(pCodes);
        GeminiDictionaryBusiRspBO dictionaryBusiRspBO = geminiDictionaryBusiService.getDicMap(busiReqBO);
        Map<String, Map<String, String>> dicMaps = dictionaryBusiRspBO.getDicMaps();
        Map<String, String> executeWayMap = dicMaps.get(GeminiConstants.DictionaryPCode.EXECUTE_WAY);
        Map<String, String> taskStatusMap = dicMaps.get(GeminiConstants.DictionaryPCode.TASK_STATUS);
        Map<String, String> createPatternMap=dicMaps.get(GeminiConstants.DictionaryPCode.CREATE_PATTERN);

        // Each code is looked up in its string form, so status 1 reads key "1". A null code is
        // turned into "null" by String.valueOf, and the lookup then usually gives null.
        rspBO.setMessageCreatePatternStr(createPatternMap.get(String.valueOf(rspBO.getMessageCreatePattern())));
        rspBO.setExecuteWayStr(executeWayMap.get(String.valueOf(rspBO.getExecuteWay())));
        rspBO.setStatusStr(taskStatusMap.get(String.valueOf(rspBO.getStatus())));

        Map<String, String> sendTypeMap = getSendType();

        // sendType holds a JSON array of type ids. Ids that are not among the enabled back-end
        // send types are dropped before their names are joined.
        List<String> sendTypeList = JSON.parseArray(rspBO.getSendType(), String.class);
        Set<String> validSendTypeList = sendTypeMap.keySet();
        sendTypeList = sendTypeList.stream().filter(item -> validSendTypeList.contains(item)).collect(Collectors.toList());
        StringBuilder stringBuilder = new StringBuilder();
        // Names are joined with a full-width comma and the last one is then removed; for example,
        // ["1","9"] with only "1" → "A" known becomes "A，" and then "A".
        sendTypeList.forEach(item -> stringBuilder.append(sendTypeMap.get(item)).append("，"));
        // When no id survives the filter the builder stays empty, and sendTypeStr is left unset.
        if (ObjectUtil.isNotEmpty(stringBuilder)) {
            rspBO.setSendTypeStr(stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("，")).toString());
        }
    }

    /**
     * Fixed code "0" and message are set first, and data is attached before it is filled. The
     * early returns below therefore still carry rows and paging totals.
     */
    @Override
    public GeminiTaskPageQryRspBO qryTaskPageList(GeminiTaskPageQryReqBO reqBO) {
        GeminiTaskPageQryRspBO rspBO = new GeminiTaskPageQryRspBO();
        rspBO.setCode("0");
        rspBO.setMessage("成功");
        GeminiRspPageBaseBO<GeminiTaskDataBO> data = new GeminiRspPageBaseBO<>();
        rspBO.setData(data);

        // 分页参数
        Page<GeminiTaskPO> page = getPage(reqBO);
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        // Copies the request's matching fields, the filters and paging numbers, into the atom
        // request.
        BeanUtils.copyProperties(reqBO, taskAtomReqBO);

        List<GeminiTaskDataBO> rows;
        //分基于不分页进行区分
        if (-1 != reqBO.getPageNo() && -1 != reqBO.getPageSize()) {
            GeminiTaskPageQryAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskPageList(taskAtomReqBO, page);
            rows = taskAtomRspBO.getTaskDataBOList();
        } else {
            GeminiTaskListQryAtomRspBO taskListQryAtomRspBO = geminiTaskAtomService.qryTaskList(taskAtomReqBO);
            rows = taskListQryAtomRspBO.getTaskDataBOList();
            // 不分页时所有行即为一页
            page.setTotalCount(rows.size());
            // For example, 7 rows give totalCount 7 and totalPages 1; no rows give 0 and 0.
            page.setTotalPages(rows.isEmpty() ? 0 : 1);
        }
        data.setRows(rows);
        // Taken from the normalised page, so an unpaged request reports pageNo 1.
        data.setPageNo(page.getPageNo());
        // The totals come from the page object: the paged query fills it, the unpaged branch sets it above.
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());

        // With no rows the response keeps its paging info and skips all enrichment.
        if (CollectionUtils.isEmpty(rows)) {
            return rspBO;
        }

        //查询模板 需要返回模板的内容与标题
        List<Long> templateIds = rows.stream().map(GeminiTaskDataBO::getTemplateId).collect(Collectors.toList());
        GeminiTemplateAtomReqBO templateAtomReqBo = new GeminiTemplateAtomReqBO();
        templateAtomReqBo.setTemplateIds(templateIds);
        GeminiTemplateListQryAtomRspBO templateAtomRspBo = geminiTemplateAtomService.qryTemplateListByIds(templateAtomReqBo);
        List<GeminiTemplateDataBO> templateDataList = templateAtomRspBo.getTemplateDataList();
        // When no template is found, every row is returned without content, title, send-type
        // description or execute-way label, because this return skips the loop below.
        if (CollectionUtils.isEmpty(templateDataList)) {
            return rspBO;
        }
        //查询字典
        Map<String, String> executeWayMap = getExecuteDic();

        // Collectors.toMap throws IllegalStateException on a repeated key, so the batch query is
        // expected to return each template only once.
        Map<Long, GeminiTemplateDataBO> templateMap = templateDataList.stream().collect(Collectors.toMap(GeminiTemplateDataBO::getTemplateId, item -> item));
        rows.forEach(item -> {
            GeminiTemplateDataBO template = templateMap.get(item.getTemplateId());
            // A row whose template is not found is listed without content and title.
            if (template != null) {
                item.setMessageContent(template.getMessageContent());
                item.setMessageTitle(template.getMessageTitle());
            }
            // Rewrites the row's sendType and fills its description. This runs one send-type query
            // for each row.
            setSendType(item);
            if (!CollectionUtils.isEmpty(executeWayMap)) {
                // executeWay is converted with toString(), so a row with a null executeWay would
                // throw here while the map is present.
                item.setExecuteWayDesc(executeWayMap.get(item.getExecuteWay().toString()));
            }
        });

        return rspBO;
    }

    /**
     * Same filtering and joining as in getDictionaryMap, but it also writes the filtered ids back.
     * For example, ["1","9"] with only "1" enabled ends as sendType ["1"].
     */
    private void setSendType(GeminiTaskDataBO taskDataBo) {
        Map<String, String> sendTypeMap = getSendType();

        List<String> sendTypeList = JSON.parseArray(taskDataBo.getSendType(), String.class);
        Set<String> validSendTypeList = sendTypeMap.keySet();
        sendTypeList = sendTypeList.stream().filter(validSendTypeList::contains).collect(Collectors.toList());
        StringBuilder stringBuilder = new StringBuilder();
        sendTypeList.forEach(item -> stringBuilder.append(sendTypeMap.get(item)).append("，"));
        if (ObjectUtil.isNotEmpty(stringBuilder)) {
            taskDataBo.setSendTypeDesc(stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("，")).toString());
        }
        // Written back even when the list is empty, so a row with no valid ids ends with sendType
        // "[]".
        taskDataBo.setSendType(JSON.toJSONString(sendTypeList));
    }

    /**
     * Builds a code→title map of the execute-way dictionary from the mapper. It returns null, not
     * an empty map, when nothing is found, and a repeated code would make toMap throw.
     */
    private Map<String, String> getExecuteDic() {
        GeminiSysDicDictionaryPO geminiSysDicDictionaryPo = new GeminiSysDicDictionaryPO();
        geminiSysDicDictionaryPo.setPCode(GeminiConstants.DictionaryPCode.EXECUTE_WAY);
        List<GeminiSysDicDictionaryPO> dicList = geminiSysDicDictionaryMapper.getList(geminiSysDicDictionaryPo);
        if (!CollectionUtils.isEmpty(dicList)) {
            return dicList.stream().collect(Collectors.toMap(GeminiSysDicDictionaryPO::getCode, GeminiSysDicDictionaryPO::getTitle));
        }
        return null;
    }

    /**
     * Only enabled back-end send types are included, keyed by typeId in string form. An empty
     * table gives an empty map, so every id is filtered out; repeated typeIds would make toMap
     * throw.
     */
    private Map<String, String> getSendType() {
        GeminiSendTypePO sendTypePo = new GeminiSendTypePO();
        sendTypePo.setSign(GeminiDicValue.SIGN_BACK_END);
        sendTypePo.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
        List<GeminiSendTypePO> sendTypeList = geminiSendTypeMapper.getList(sendTypePo);
        return sendTypeList.stream().collect(Collectors.toMap(item -> item.getTypeId().toString(), GeminiSendTypePO::getTypeName));
    }

    /**
     * Requests with pageNo above 1 keep their pageNo. Otherwise pageNo below 1 becomes 1. In both
     * cases pageSize below 1 becomes 10. For example, (0, 0) becomes (1, 10), (2, 0) becomes
     * (2, 10), and (-1, -1) also becomes (1, 10).
     */
    private Page<GeminiTaskPO> getPage(GeminiTaskPageQryReqBO reqBO) {
        Page<GeminiTaskPO> page;
        if (1 < reqBO.getPageNo()) {
            page = new Page<>(reqBO.getPageNo(), 1 > reqBO.getPageSize() ? 10 : reqBO.getPageSize());
        } else {
            page = new Page<>();
            // Copies pageNo and pageSize from the request by matching property names before the
            // lower bounds are applied.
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

    /**
     * Counts receivers rather than records: each successful record's receiver string is split on
     * commas, so "a,b,c" counts 3. A record with an empty receiver string still counts 1, because
     * "".split(",") has one element.
     */
    private void getNoteCount(Long taskId, GeminiTaskDetailsQryRspBO rspBO) {
        GeminiRecordPO recordmessageReqPo = new GeminiRecordPO();
        recordmessageReqPo.setTaskId(taskId);
        // The same query object is reused for the second count, in which only the send type
        // changes.
        recordmessageReqPo.setSendType(String.valueOf(GeminiEnums.MessageAble.ALIBABA_MESSAGE.getAbleId()));
        recordmessageReqPo.setSendStatus(GeminiConstants.StatusConstants.SEND_STATUS_SUCCESS);
        List<GeminiRecordPO> recordAliPoList = geminiRecordMapper.getList(recordmessageReqPo);

        int aLiMessageCount = 0;
        if (!CollectionUtils.isEmpty(recordAliPoList)) {
            for (GeminiRecordPO recordPo : recordAliPoList) {
                aLiMessageCount += recordPo.getReceiver().split(",").length;
            }
        }
        rspBO.setAliMessageCount(aLiMessageCount);

        // 成功发送邮件记录数量
        recordmessageReqPo.setSendType(String.valueOf(GeminiEnums.MessageAble.EMAIL.getAbleId()));
        recordmessageReqPo.setSendStatus(GeminiConstants.StatusConstants.SEND_STATUS_SUCCESS);
        List<GeminiRecordPO> recordEmailPoList = geminiRecordMapper.getList(recordmessageReqPo);

        int emailCount = 0;
        if (!CollectionUtils.isEmpty(recordEmailPoList)) {
            for (GeminiRecordPO recordPo : recordEmailPoList) {
                emailCount += recordPo.getReceiver().split(",").length;
            }
        }
        rspBO.setEmailCount(emailCount);
    }

    /**
     * Finds the effective third-party template codes of this template and task, keyed by send
     * type. SMS-type send types fill thirdpartyTemplateId and every other type fills the email
     * template id.
     */
    private void getThirdPartyTemplates(GeminiTaskDetailsQryRspBO rspBO, Long templateId, Long taskId) {
        GeminiRelTemplatePO relTemplateReqPo = new GeminiRelTemplatePO();
        relTemplateReqPo.setTemplateId(templateId);
        // Relations are kept per task, since a shared template has rows of other tasks too.
        relTemplateReqPo.setTaskId(taskId);
        relTemplateReqPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        List<GeminiRelTemplatePO> templateRelPoList = geminiRelTemplateMapper.getList(relTemplateReqPo);
        if (CollectionUtil.isNotEmpty(templateRelPoList)) {
            // A send type that appears on two effective rows makes toMap throw
            // IllegalStateException.
            Map<String, String> sendTypeTemplateMap = templateRelPoList.stream()
                    .collect(Collectors.toMap(GeminiRelTemplatePO::getSendType, GeminiRelTemplatePO::getThirdTemplateCode));
            for (Map.Entry<String, String> entry : sendTypeTemplateMap.entrySet()) {
                // When several entries match the same branch, the last one iterated wins, and a
                // HashMap has no defined iteration order.
                if (GeminiEnums.SmsEnum.contain(entry.getKey())) {
                    rspBO.setThirdpartyTemplateId(entry.getValue());
                } else {
                    rspBO.setThirdPartyEmailTemplateId(entry.getValue());
                }
            }
        }
    }

    /**
     * Loads the task's effective receivers and copies them into rspBO as GeminiTaskReceiverDataBO
     * items.
     */
    private void qryReceiver(GeminiTaskDetailsQryRspBO rspBO, Long taskId) {
        GeminiReceiverDataBO receiverDataBO = new GeminiReceiverDataBO();
        receiverDataBO.setTaskId(taskId);
        receiverDataBO.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);

        GeminiReceiverListQryAtomReqBO receiverListQryAtomReqBO = new GeminiReceiverListQryAtomReqBO();
        receiverListQryAtomReqBO.setReceiverData(receiverDataBO);

        GeminiReceiverListQryAtomRspBO receiverListQryAtomRspBO = geminiReceiverAtomService.qryReceiverList(receiverListQryAtomReqBO);

        // StringUtils.isEmpty only tests for null or "", so an empty receiver list passes this
        // check and is set as an empty list.
        if (!StringUtils.isEmpty(receiverListQryAtomRspBO) && !StringUtils.isEmpty(receiverListQryAtomRspBO.getReceiverDetailsAtomRspBOList())) {
            // The JSON round trip converts each atom receiver into GeminiTaskReceiverDataBO by
            // field name; fields without a counterpart are dropped.
            rspBO.setTaskReceiverList(JSON.parseArray(JSON.toJSONString(receiverListQryAtomRspBO.getReceiverDetailsAtomRspBOList()), GeminiTaskReceiverDataBO.class));
        }
    }
}
