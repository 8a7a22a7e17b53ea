/*
 * Handles edits to a task's content and changes to its status, checking each request before
 * passing it to the task business service. editTaskInfo runs validate, which applies ArgValidator
 * and then looks the task up twice through the atom service: once by module code and task name to
 * reject a duplicate name, and once by task id to allow edits only to suspended or draft tasks.
 * editTaskStatus fetches the task's stored status and type, lets validateStatus judge the
 * requested move, and only then forwards the request. Each failed check is raised as a
 * GeminiBusinessException carrying the returned message.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskListQryAtomRspBO;
import com.zenronix.gemini.busi.api.GeminiDealTaskBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTaskEditService;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class GeminiTaskEditServiceImpl implements GeminiTaskEditService {

    private final GeminiDealTaskBusiService geminiDealTaskBusiService;

    private final GeminiTaskAtomService geminiTaskAtomService;

    public GeminiTaskEditServiceImpl(GeminiDealTaskBusiService geminiDealTaskBusiService,
                                     GeminiTaskAtomService geminiTaskAtomService) {
        this.geminiDealTaskBusiService = geminiDealTaskBusiService;
        this.geminiTaskAtomService = geminiTaskAtomService;
    }

    @Override
    public GeminiTaskEditRspBO editTaskInfo(GeminiTaskEditReqBO reqBO) {
        // editTaskInfo returns this object without filling it. A non-success business response
        // code is thrown rather than copied in, so a normal return means success.
        GeminiTaskEditRspBO rspBO = new GeminiTaskEditRspBO();

        String validateStr = validate(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiTaskEditBusiReqBO busiReqBO = new GeminiTaskEditBusiReqBO();
        // BeanUtils copies only properties whose names and types match, so a field added to the
        // web request reaches the business call only if the business BO has a same-named property.
        BeanUtils.copyProperties(reqBO, busiReqBO);
        GeminiTaskEditBusiRspBO busiRspBO = geminiDealTaskBusiService.editTaskInfo(busiReqBO);
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(busiRspBO.getRespCode())) {
            throw new GeminiBusinessException(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }

        return rspBO;
    }

    @Override
    public GeminiTaskEditStatusRspBO editTaskStatus(GeminiTaskEditStatusReqBO reqBO) {
        GeminiTaskEditStatusRspBO rspBO = new GeminiTaskEditStatusRspBO();

        // Only ArgValidator's field checks run here, unlike the fuller validate used for content
        // edits. The task must then be found by id before any transition rule is applied.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        // The task is looked up by id alone. A non-success code, such as for an id with no task,
        // ends the call with the atom service's own code and message.
        GeminiTaskDetailsAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskAtomRspBO.getRespCode())) {
            throw new GeminiBusinessException(taskAtomRspBO.getRespCode(), taskAtomRspBO.getRespDesc());
        }
        Integer nowStatus = taskAtomRspBO.getStatus();

        // The current status and type come from the stored task, not from the request, so the
        // transition rules judge the real state.
        validateStr = validateStatus(reqBO, nowStatus, taskAtomRspBO.getTypeId());
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, validateStr);
        }

        //状态转换
        GeminiTaskEditStatusBusiReqBO taskBusiReqBO = new GeminiTaskEditStatusBusiReqBO();
        BeanUtils.copyProperties(reqBO, taskBusiReqBO);
        GeminiTaskEditStatusBusiRspBO taskBusiRspBO = geminiDealTaskBusiService.editTaskStatus(taskBusiReqBO);
        // The business response code is not checked here. Its code and description are copied into
        // the response for the caller to read.
        BeanUtils.copyProperties(taskBusiRspBO, rspBO);
        return rspBO;
    }

    /**
     * Returns the message of the first rule that fails, or null when all pass. The rules run in
     * this order: ArgValidator fields, unique name within the module, editable current status,
     * non-empty sendType, message title and content when there is no template id, and isSingle for
     * manual execution.
     */
    public String validate(GeminiTaskEditReqBO reqBO) {
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            return validateStr;
        }

        GeminiTaskAtomReqBO taskAtomTaskNameReqBO = new GeminiTaskAtomReqBO();
        taskAtomTaskNameReqBO.setModuleCode(reqBO.getModuleCode());
        taskAtomTaskNameReqBO.setTaskName(reqBO.getTaskName());
        GeminiTaskDetailsAtomRspBO taskAtomTaskNameRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomTaskNameReqBO);
        // A successful name lookup means some task in the module already has this name. It is a
        // clash only when that task's id differs. For example, task 7 saving a name it already
        // holds passes, but a name held by task 9 is rejected.
        if (GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskAtomTaskNameRspBO.getRespCode())
                && !taskAtomTaskNameRspBO.getTaskId().equals(reqBO.getTaskId())) {
            return "该模块下存在同名任务，请更换任务名称";
        }

        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        GeminiTaskDetailsAtomRspBO taskDetailsAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);
        // The stored status decides: only suspended or draft tasks may be edited, so an open task
        // must be paused first.
        if (!GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(taskDetailsAtomRspBO.getStatus())
                && !GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(taskDetailsAtomRspBO.getStatus())) {
            return "当前任务状态不可进行编辑操作！";
        }

        // sendType holds a JSON array of strings and must parse to at least one element, so "[]"
        // is rejected.
        if (CollectionUtils.isEmpty(JSON.parseArray(reqBO.getSendType(), String.class))) {
            return "入参对象[GeminiTaskEditReqBO]属性[sendType:推送方式]不能为空";
        }

        // Without a template id the message is built from the request, so both title and content
        // are then required. With a template id neither is checked.
        if (StringUtils.isEmpty(reqBO.getTemplateId())) {
            if (StringUtils.isEmpty(reqBO.getMessageTitle())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageTitle:模板-消息标题]不能为空";
            }
            if (StringUtils.isEmpty(reqBO.getMessageContent())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageContent:模板-消息内容]不能为空";
            }
        }

        // isSingle is required only when executeWay is manual execution.
        if (GeminiConstants.JudgmentWayConstants.MANUAL_EXECUTION.equals(reqBO.getExecuteWay())
                && StringUtils.isEmpty(reqBO.getIsSingle())) {
            return "手动执行时，入参对象[GeminiTaskAddReqBO]属性[isSingle:是否单次执行]不能为空";
        }

        return null;
    }

    /**
     * Judges a requested status change against nowStatus and returns a message or null. Pausing
     * needs an open task. Opening needs a suspended or draft task and no open task of the same
     * typeId. Deleting needs a suspended, complete or draft task. With the update-API callWay the
     * target must be suspended, open or draft. Any other target status with another callWay passes
     * unchecked.
     */
    public String validateStatus(GeminiTaskEditStatusReqBO reqBO, Integer nowStatus, Long typeId) {
        if (GeminiConstants.JudgmentWayConstants.CALL_WAY_UPDATE_API.equals(reqBO.getCallWay())
                && !GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(reqBO.getStatus())
                && !GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(reqBO.getStatus())
                && !GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(reqBO.getStatus())) {
            return "无法识别当前需要转换的状态！";
        }

        if (GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(reqBO.getStatus())
                && !GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(nowStatus)) {
            return "当前任务状态不可执行暂停操作！";
        } else if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(reqBO.getStatus())) {
            if (!GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(nowStatus)
                    && !GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(nowStatus)) {
                return "当前任务状态不可执行开启操作！";
            }
            GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
            taskAtomReqBO.setTypeId(typeId);
            taskAtomReqBO.setStatus(GeminiConstants.StatusConstants.TASK_OPEN_STATUS);
            // Open tasks of the same type are queried, and any hit blocks the opening, so only one
            // task per type can be started. The task itself cannot match, because its status was
            // just checked to be suspended or draft.
            GeminiTaskListQryAtomRspBO taskListQryAtomRspBO = geminiTaskAtomService.qryTaskList(taskAtomReqBO);
            if (!CollectionUtils.isEmpty(taskListQryAtomRspBO.getTaskDataBOList())) {
                return "当前任务所用到的任务类型已经存在一个启动中的任务，无法执行开启操作！";
            }
        }
        if (GeminiConstants.StatusConstants.TASK_DELETE_STATUS.equals(reqBO.getStatus())
                && !GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(nowStatus)
                && !GeminiConstants.StatusConstants.TASK_COMPLETE_STATUS.equals(nowStatus)
                && !GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(nowStatus)) {
            return "当前任务状态不可执行删除操作！";
        }
        return null;
    }
}
