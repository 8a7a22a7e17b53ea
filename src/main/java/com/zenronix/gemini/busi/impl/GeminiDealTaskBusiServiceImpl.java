/*
 * Creates and edits notification tasks along with their dependent rows: conditions, receivers, a
 * message template and third-party template relations. Adding inserts the task first, then uses
 * its id to write condition and receiver rows. It then finds or creates a template through
 * GeminiDealTemplateBusiService and links it to the task. Last, it records third-party SMS and
 * email template codes after checking them against codes already bound to that template. Editing
 * updates the task and replaces conditions, receivers and relations by deleting the task's rows
 * before inserting new ones, and each checked insert or update that fails throws
 * GeminiBusinessException.
 */
package com.zenronix.gemini.busi.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.config.Sequence;
import com.zenronix.gemini.busi.api.GeminiDealTaskBusiService;
import com.zenronix.gemini.busi.api.GeminiDealTemplateBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTaskAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiRelTemplateMapper;
import com.zenronix.gemini.dao.GeminiTaskConditionMapper;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.GeminiTaskReceiverMapper;
import com.zenronix.gemini.dao.GeminiTypeMapper;
import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.dao.po.GeminiTaskReceiverPO;
import com.zenronix.gemini.dao.po.GeminiTypePO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskReceiverDataBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("geminiDealTaskBusiService")
public class GeminiDealTaskBusiServiceImpl implements GeminiDealTaskBusiService {

    private static final Logger log = LoggerFactory.getLogger(GeminiDealTaskBusiServiceImpl.class);

    private final GeminiTaskMapper geminiTaskMapper;

    private final GeminiTaskConditionMapper geminiTaskConditionMapper;

    private final GeminiTaskReceiverMapper geminiTaskReceiverMapper;

    private final GeminiDealTemplateBusiService geminiDealTemplateBusiService;

    private final GeminiRelTemplateMapper geminiRelTemplateMapper;

    private final GeminiTypeMapper geminiTypeMapper;

    public GeminiDealTaskBusiServiceImpl(GeminiTaskMapper geminiTaskMapper, GeminiTaskConditionMapper geminiTaskConditionMapper,
                                         GeminiTaskReceiverMapper geminiTaskReceiverMapper, GeminiDealTemplateBusiService geminiDealTemplateBusiService,
                                         GeminiRelTemplateMapper geminiRelTemplateMapper, GeminiTypeMapper geminiTypeMapper) {
        this.geminiTaskMapper = geminiTaskMapper;
        this.geminiTaskConditionMapper = geminiTaskConditionMapper;
        this.geminiTaskReceiverMapper = geminiTaskReceiverMapper;
        this.geminiDealTemplateBusiService = geminiDealTemplateBusiService;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
        this.geminiTypeMapper = geminiTypeMapper;
    }

    /**
     * Writes the task first, then its conditions, receivers, template link and third-party
     * relations, in that order. Each later step needs the task id, and the relation step also
     * needs the template id returned by updateTemplateId. Receivers, unlike conditions, are passed
     * on without an emptiness check.
     */
    @Override
    public GeminiTaskAddBusiRspBO addTaskInfo(GeminiTaskAddBusiReqBO busiReqBO) {
        GeminiTaskAddBusiRspBO busiRspBO = new GeminiTaskAddBusiRspBO();
        //封装任务信息对象
        GeminiTaskPO taskInsertPo = new GeminiTaskPO();
        BeanUtils.copyProperties(busiReqBO, taskInsertPo);
        // Create and update time share one value from getBaseDate, so a new task shows no change
        // since creation.
        Date createTime = geminiTaskMapper.getBaseDate();
        // The operator name defaults to an empty string when userName is null or empty, so this
        // code never sets the name fields to null.
        String createOperName = "";
        if (!StringUtils.isEmpty(busiReqBO.getUserName())) {
            createOperName = busiReqBO.getUserName();
        }

        taskInsertPo.setCreateTime(createTime);
        taskInsertPo.setUpdateTime(createTime);
        taskInsertPo.setCreateOperName(createOperName);
        taskInsertPo.setUpdateOperName(createOperName);
        //记录任务code
        insertTaskCode(taskInsertPo);
        //记录任务信息表
        int quantity = geminiTaskMapper.insert(taskInsertPo);
        // A task row that fails to insert stops the flow before any dependent rows are written.
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "通知任务表新增异常");
        }
        // Every later step keys its rows on this id read back from the inserted PO.
        Long taskId = taskInsertPo.getTaskId();
        log.info("返回的通知任务Id：{}", taskId);

        //记录任务条件信息表
        if (!CollectionUtils.isEmpty(busiReqBO.getTaskConditionList())) {
            insertTaskCondition(busiReqBO.getTaskConditionList(), taskId);
        }

        //记录任务接收对象
        insertReceiver(busiReqBO.getTaskReceiverList(), taskId);

        //记录模板信息表
        GeminiTemplateAddBusiReqBO templateAddReqBO = new GeminiTemplateAddBusiReqBO();
        // Copying the task request fills template fields such as templateId and messageTitle; a
        // null templateId makes updateTemplateId create a new template.
        BeanUtils.copyProperties(busiReqBO, templateAddReqBO);
        Long templateId = updateTemplateId(templateAddReqBO,taskId);


        //第三方模板信息
        if (!StringUtils.isEmpty(busiReqBO.getThirdPartyTemplateId()) ||
                StrUtil.isNotEmpty(busiReqBO.getThirdPartyEmailTemplateId())) {
           // The relation step runs only when an SMS or an email third-party id is present.
           addThirdPartyTemplateRelationship(taskId,templateId,busiReqBO);
        }
        // The response is returned as constructed; failures reach the caller only as
        // GeminiBusinessException.
        return busiRspBO;
    }

    /**
     * Makes sure a template already bound to third-party codes is reused with the same codes. It
     * loads the template's effective relations and splits off those whose send type SmsEnum
     * accepts. The first SMS relation's code must equal the requested SMS id, and the first
     * remaining relation's code must equal the requested email id. A null requested id counts as a
     * mismatch when a relation of that kind exists. Relations are written only after both checks
     * pass.
     */
    private void addThirdPartyTemplateRelationship (Long taskId,Long templateId,GeminiTaskAddBusiReqBO busiReqBO) {
        GeminiRelTemplatePO relTemplateModelReqPo = new GeminiRelTemplatePO();
        relTemplateModelReqPo.setTemplateId(templateId);
        relTemplateModelReqPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        // Only templateId and status are set on the query object, so no task id narrows the
        // lookup.
        List<GeminiRelTemplatePO> relTemplateModelRspPoList = geminiRelTemplateMapper.getList(relTemplateModelReqPo);
        List<GeminiRelTemplatePO> smsTemplateRelPoList = relTemplateModelRspPoList.stream().filter(item -> GeminiEnums.SmsEnum.contain(item.getSendType())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(smsTemplateRelPoList) && !smsTemplateRelPoList.get(0).getThirdTemplateCode().equals(busiReqBO.getThirdPartyTemplateId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "传入的第三方短信模板Id与已绑定的不一致，请重新检查");
        }
        // After removeAll, every relation that SmsEnum does not accept is treated as an email
        // binding.
        relTemplateModelRspPoList.removeAll(smsTemplateRelPoList);
        if (CollectionUtil.isNotEmpty(relTemplateModelRspPoList) && !relTemplateModelRspPoList.get(0).getThirdTemplateCode().equals(busiReqBO.getThirdPartyEmailTemplateId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "传入的第三方邮件模板Id与已绑定的不一致，请重新检查");
        }
        insertRelTemplate(taskId,templateId,busiReqBO.getSendType(),busiReqBO.getThirdPartyTemplateId(),busiReqBO.getThirdPartyEmailTemplateId());
    }

    /**
     * Builds a PO that carries only the task id and the new status, and throws when updateById
     * reports no row changed.
     */
    @Override
    public GeminiTaskEditStatusBusiRspBO editTaskStatus(GeminiTaskEditStatusBusiReqBO busiReqBO) {
        GeminiTaskEditStatusBusiRspBO busiRspBO = new GeminiTaskEditStatusBusiRspBO();
        GeminiTaskPO taskPo = new GeminiTaskPO();
        taskPo.setTaskId(busiReqBO.getTaskId());
        taskPo.setStatus(busiReqBO.getStatus());
        int quantity = geminiTaskMapper.updateById(taskPo);
        if (quantity<1){
            throw  new GeminiBusinessException(GeminiExceptionConstant.TASK_UPDATE_STATUS_EXCEPTION,"通知任务状态修改失败");
        }
        return busiRspBO;
    }

    /**
     * Applies an edit as update-then-replace. The task row is updated, conditions are deleted and
     * reinserted, and receivers are replaced only when some are given. The template is then
     * resolved again and third-party relations are rewritten. Unlike add, there is no check
     * against codes already bound to the template before relations are rewritten.
     */
    @Override
    public GeminiTaskEditBusiRspBO editTaskInfo(GeminiTaskEditBusiReqBO busiReqBO) {
        GeminiTaskEditBusiRspBO busiRspBO = new GeminiTaskEditBusiRspBO();
        //修改通知任务
        GeminiTaskPO taskUpdatePo = new GeminiTaskPO();
        BeanUtils.copyProperties(busiReqBO,taskUpdatePo);
        Date updateTime = geminiTaskMapper.getBaseDate();
        String updateOperName = "";
        if (!StringUtils.isEmpty(busiReqBO.getUserName())) {
            updateOperName = busiReqBO.getUserName();
        }
        taskUpdatePo.setUpdateTime(updateTime);
        taskUpdatePo.setUpdateOperName(updateOperName);
        // The task code is derived again from the request's typeId before the update.
        insertTaskCode(taskUpdatePo);
        int quantity = geminiTaskMapper.updateById(taskUpdatePo);
        if (quantity<1){
            throw  new GeminiBusinessException(GeminiExceptionConstant.TASK_UPDATE_EXCEPTION,"通知任务修改失败");
        }
        //删除通知任务条件，重新添加
        GeminiTaskConditionPO taskConditionUpdatePo = new GeminiTaskConditionPO();
        taskConditionUpdatePo.setTaskId(busiReqBO.getTaskId());
        // Conditions are deleted before the emptiness check, so an empty or null list clears all
        // of the task's conditions.
        geminiTaskConditionMapper.deleteBy(taskConditionUpdatePo);
        //添加前 判断前端是否设置了条件信息
        if (!CollectionUtils.isEmpty(busiReqBO.getTaskConditionList())) {
            insertTaskCondition(busiReqBO.getTaskConditionList(), busiReqBO.getTaskId());
        }

        //删除通知任务接收对象 重新添加
        //判断是否有选择接收对象，有选择进行接收对象处理，无选择不做其他处理
        if (!CollectionUtils.isEmpty(busiReqBO.getTaskReceiverList())) {
            // Receivers stay untouched when the list is empty or null, because the delete happens
            // only inside insertReceiver.
            insertReceiver(busiReqBO.getTaskReceiverList(), busiReqBO.getTaskId());
        }

        //记录模板信息表
        GeminiTemplateAddBusiReqBO templateAddReqBO = new GeminiTemplateAddBusiReqBO();
        BeanUtils.copyProperties(busiReqBO, templateAddReqBO);
        // A null templateId in the edit request creates a new template and points the task at it;
        // the relation rewrite that follows uses the returned id.
        Long templateId = updateTemplateId(templateAddReqBO,busiReqBO.getTaskId());

        //第三方模板信息
        insertRelTemplate(busiReqBO.getTaskId(),templateId,busiReqBO.getSendType(),
                busiReqBO.getThirdpartyTemplateId(),busiReqBO.getThirdPartyEmailTemplateId());

        return busiRspBO;
    }


    /**
     * Finds the template for a task, or creates one, and writes its id onto the task. With no
     * templateId it fills in templateAddReqBO as system-created and enabled, then creates the
     * template through addTemplateInfo. The name is messageTitle plus a Sequence id, so repeated
     * titles still get distinct names: title "Notice" and id 123 give "Notice123". A non-success
     * respCode is rethrown with that code and its description.
     */
    public Long updateTemplateId(GeminiTemplateAddBusiReqBO templateAddReqBO,Long taskId) {
        log.info("------- 开始记录模板信息表（判断模板是否为新建 -------");
        Long templateId;
        if (templateAddReqBO.getTemplateId() == null) {
            //设置创建模板的方式为系统创建
            templateAddReqBO.setCreateWay(GeminiConstants.JudgmentWayConstants.SYSTEM_CREATE_WAY);
            //生成模板名称
            templateAddReqBO.setTemplateName(templateAddReqBO.getMessageTitle() +
                    Sequence.nextId());
            //新建模板状态为启用
            templateAddReqBO.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
            GeminiTemplateAddBusiRspBO templateAddRspBO = geminiDealTemplateBusiService.addTemplateInfo(templateAddReqBO);
            if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(templateAddRspBO.getRespCode())) {
                throw new GeminiBusinessException(templateAddRspBO.getRespCode(), templateAddRspBO.getRespDesc());
            }
            templateId = templateAddRspBO.getTemplateId();
        } else {
            templateId = templateAddReqBO.getTemplateId();
        }
        //更新任务的模板Id
        GeminiTaskPO taskUpdateTemplateIdPo = new GeminiTaskPO();
        taskUpdateTemplateIdPo.setTaskId(taskId);
        taskUpdateTemplateIdPo.setTemplateId(templateId);
        // The task is pointed at the template in a separate update, after the task row already
        // exists.
        geminiTaskMapper.updateById(taskUpdateTemplateIdPo);
        return templateId;
    }

    /**
     * Builds one condition row per BO and inserts them all in one batch; both callers pass the
     * list only when it is non-empty.
     */
    public void insertTaskCondition(List<GeminiConditionDataBO> taskConditionList, Long taskId){
        log.info("------- 开始记录任务条件信息表 -------");
        List<GeminiTaskConditionPO> taskConditionPoList = new ArrayList<>();
        for (GeminiConditionDataBO conditionDataBO : taskConditionList) {
            GeminiTaskConditionPO taskConditionPo = new GeminiTaskConditionPO();
            BeanUtils.copyProperties(conditionDataBO, taskConditionPo);
            // A condition id sent back from the details (for example on copy) would clash with the stored row.
            taskConditionPo.setConditionId(null);
            // Each row is tied to the task and stored as enabled, whatever status was sent in.
            taskConditionPo.setTaskId(taskId);
            //新建条件状态为启用
            taskConditionPo.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
            //将集合转换为字符串
            taskConditionPo.setConditionCodeList(JSON.toJSONString(conditionDataBO.getConditionCodeList()));
            // conditionCodeList is stored as its JSON text, and a null list becomes the text null.
            taskConditionPoList.add(taskConditionPo);
        }
        // A count below one means the batch wrote nothing, and the whole operation fails.
        int quantity = geminiTaskConditionMapper.insertBatch(taskConditionPoList);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "任务条件信息表新增异常");
        }
    }

    /**
     * Replaces the task's receivers. Existing rows for the task are deleted, then every given
     * receiver is inserted with a cleared relId, the task id and effective status.
     */
    public void insertReceiver(List<GeminiTaskReceiverDataBO> taskReceiverList, Long taskId){
        log.info("------- 开始记录任务接收对象 -------");
        // The JSON round trip converts each BO into a PO by matching property names, so only
        // fields named alike in both classes carry over.
        List<GeminiTaskReceiverPO> taskReceiverPoList = JSON.parseArray(
                JSON.toJSONString(taskReceiverList), GeminiTaskReceiverPO.class);
        GeminiTaskReceiverPO taskReceiverDeletePo = new GeminiTaskReceiverPO();
        taskReceiverDeletePo.setTaskId(taskId);
        // Deleting before inserting makes the call a full replacement, and the edit path relies on
        // this for its receivers.
        geminiTaskReceiverMapper.deleteBy(taskReceiverDeletePo);
        taskReceiverPoList.forEach(taskReceiverPo -> {
            // relId is cleared so each inserted row gets a fresh id rather than one copied from
            // the request.
            taskReceiverPo.setRelId(null);
            taskReceiverPo.setTaskId(taskId);
            //新建接收对象的状态为生效
            taskReceiverPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        });
        int quantity = geminiTaskReceiverMapper.insertBatch(taskReceiverPoList);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "任务接收对象表新增异常");
        }
    }


    /**
     * Writes up to two relations, one for SMS and one for email. Each deletes the matching
     * relation for template, task, status and send type, then inserts a new one with a Sequence
     * relId and the third-party code.
     */
    public void insertRelTemplate(Long taskId, Long templateId, String sendType,
                                  String thirdPartyTemplateId, String thirdPartyEmailTemplateId) {
        log.info("------- 开始记录第三方模板信息表 -------");
        // sendType holds a JSON array of send type strings; the null check below covers a value
        // that parses to null.
        List<String> sendTypeList = JSON.parseArray(sendType, String.class);
        //短信第三方模版id
        // The SMS id is kept under an SMS send type of the task; without one no SMS is sent and it has no relation.
        if (StrUtil.isNotEmpty(thirdPartyTemplateId) && sendTypeList != null
                && sendTypeList.stream().anyMatch(GeminiEnums.SmsEnum::contain)) {
            GeminiRelTemplatePO relTemplatePo = new GeminiRelTemplatePO();
            relTemplatePo.setTemplateId(templateId);
            relTemplatePo.setTaskId(taskId);
            relTemplatePo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
            // Only the first send type that SmsEnum accepts keys the SMS relation; when there are
            // several SMS send types, the others get none.
            sendTypeList = sendTypeList.stream().filter(GeminiEnums.SmsEnum::contain).collect(Collectors.toList());
            relTemplatePo.setSendType(sendTypeList.get(0));
            // The delete runs before relId and the code are set, so it matches the old relation
            // whatever code it held.
            geminiRelTemplateMapper.deleteBy(relTemplatePo);
            relTemplatePo.setRelId(Sequence.nextId());
            relTemplatePo.setThirdTemplateCode(thirdPartyTemplateId);
            int quantity = geminiRelTemplateMapper.insert(relTemplatePo);
            if (quantity < 1) {
                throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "第三方短信模板关系新增失败。");
            }
        }
        //邮件第三方模版id
        if (StrUtil.isNotEmpty(thirdPartyEmailTemplateId)) {
            GeminiRelTemplatePO relTemplatePo = new GeminiRelTemplatePO();
            relTemplatePo.setTemplateId(templateId);
            relTemplatePo.setTaskId(taskId);
            relTemplatePo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
            // The email relation is written whenever its id is present, with the HTTP_EMAIL able
            // id as its send type, regardless of the task's sendType list.
            relTemplatePo.setSendType(GeminiEnums.MessageAble.HTTP_EMAIL.getAbleId().toString());
            geminiRelTemplateMapper.deleteBy(relTemplatePo);
            relTemplatePo.setRelId(Sequence.nextId());
            relTemplatePo.setThirdTemplateCode(thirdPartyEmailTemplateId);
            int quantity = geminiRelTemplateMapper.insert(relTemplatePo);
            if (quantity < 1) {
                throw new GeminiBusinessException(GeminiExceptionConstant.TASK_ADD_EXCEPTION, "第三方邮件模板关系新增失败。");
            }
        }

    }

    /**
     * Copies the typeCode of the task's type into taskCode. If no type is found, taskCode keeps
     * its current value, which on add is whatever copyProperties brought from the request.
     */
    public void insertTaskCode(GeminiTaskPO taskInsertPo) {
        log.info("------- 开始记录任务code -------");
        //根据typeId获取typeCode
        GeminiTypePO typeReqPo = new GeminiTypePO();
        typeReqPo.setTypeId(taskInsertPo.getTypeId());
        GeminiTypePO typeRspPo = geminiTypeMapper.getModelBy(typeReqPo);
        if (!StringUtils.isEmpty(typeRspPo)) {
            taskInsertPo.setTaskCode(typeRspPo.getTypeCode());
        }
    }
}
