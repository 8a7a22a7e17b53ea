/*
 * Exposes two POST endpoints that edit a task's info and change its status. Both check the request
 * with ArgValidator first and throw GeminiBusinessException with the required-param code on any
 * message. editTaskInfo then applies its own field rules in validate and hands a property copy of
 * the request to the busi service. editTaskStatus first loads the task's current status through
 * the task atom service, checks the requested transition with validateStatus, and only then calls
 * the busi service. A non-success code from the validation-stage lookups or from the info edit is
 * rethrown with that code and description.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTaskEditService;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusRspBO;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.busi.api.GeminiDealTaskBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskEditStatusBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.Arrays;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTaskEditService")
public class GeminiTaskEditServiceImpl implements GeminiTaskEditService {

    /**
     * Busi service that performs both writes; set once by the constructor.
     */
    private GeminiDealTaskBusiService geminiDealTaskBusiService;

    /**
     * Used only in editTaskStatus, to read the task's stored status before a status change.
     */
    private GeminiTaskAtomService geminiTaskAtomService;

    public GeminiTaskEditServiceImpl(GeminiDealTaskBusiService geminiDealTaskBusiService, GeminiTaskAtomService geminiTaskAtomService) {
        this.geminiDealTaskBusiService = geminiDealTaskBusiService;
        this.geminiTaskAtomService = geminiTaskAtomService;
    }

    @PostMapping("editTaskInfo")
    @Override
    public GeminiTaskEditRspBO editTaskInfo(@RequestBody GeminiTaskEditReqBO reqBO) {
        GeminiTaskEditRspBO rspBO = new GeminiTaskEditRspBO();
        // Validation returns null or empty when the request passes, and otherwise a message naming
        // the first rule that failed.
        String validateStr = validate(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTaskEditBusiReqBO busiReqBO = new GeminiTaskEditBusiReqBO();
        // Copies properties with matching names and types; fields the busi request lacks are
        // dropped.
        BeanUtils.copyProperties(reqBO, busiReqBO);
        GeminiTaskEditBusiRspBO busiRspBO = geminiDealTaskBusiService.editTaskInfo(busiReqBO);
        // A non-success busi code becomes an exception, so on success the caller receives the
        // freshly created response object.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(busiRspBO.getRespCode())) {
            throw new GeminiBusinessException(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }
        return rspBO;
    }

    @PostMapping("editTaskStatus")
    @Override
    public GeminiTaskEditStatusRspBO editTaskStatus(@RequestBody GeminiTaskEditStatusReqBO reqBO) {
        GeminiTaskEditStatusRspBO rspBO = new GeminiTaskEditStatusRspBO();
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        // The status rules depend on the stored status, so the task is read before the transition
        // is checked; a failed read stops the request with the atom's code.
        GeminiTaskDetailsAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskAtomRspBO.getRespCode())) {
            throw new GeminiBusinessException(taskAtomRspBO.getRespCode(), taskAtomRspBO.getRespDesc());
        }
        Integer nowStatus = taskAtomRspBO.getStatus();
        // Example: a request to suspend a task whose stored status is draft returns a message and
        // fails with the edit-status code.
        validateStr = validateStatus(reqBO, nowStatus);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, validateStr);
        }
        GeminiTaskEditStatusBusiReqBO taskBusiReqBO = new GeminiTaskEditStatusBusiReqBO();
        BeanUtils.copyProperties(reqBO, taskBusiReqBO);
        GeminiTaskEditStatusBusiRspBO taskBusiRspBO = geminiDealTaskBusiService.editTaskStatus(taskBusiReqBO);
        // The busi response is copied rather than checked, so its code and description reach the
        // caller as returned.
        BeanUtils.copyProperties(taskBusiRspBO, rspBO);
        return rspBO;
    }

    /**
     * Runs the annotation-driven check first, then two conditional rules, returning the first
     * message that applies or null when all pass.
     */
    public String validate(GeminiTaskEditReqBO reqBO) {
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            return validateStr;
        }
        // Without a templateId the message title and content must both be present; with one,
        // either may be empty.
        if (StringUtils.isEmpty(reqBO.getTemplateId())) {
            if (StringUtils.isEmpty(reqBO.getMessageTitle())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageTitle:模板-消息标题]不能为空";
            }
            if (StringUtils.isEmpty(reqBO.getMessageContent())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageContent:模板-消息内容]不能为空";
            }
        }
        // Only manual execution requires isSingle; other execute ways skip this check.
        if (GeminiConstants.JudgmentWayConstants.MANUAL_EXECUTION.equals(reqBO.getExecuteWay())) {
            if (StringUtils.isEmpty(reqBO.getIsSingle())) {
                return "手动执行时，入参对象[GeminiTaskAddReqBO]属性[isSingle:是否单次执行]不能为空";
            }
        }
        return null;
    }

    /**
     * Returns null when the transition is allowed, else a message. By target status: suspend only
     * from open; open only from suspended or draft; delete only from suspended, complete or draft.
     * Any other target is not checked against nowStatus.
     */
    public String validateStatus(GeminiTaskEditStatusReqBO reqBO, Integer nowStatus) {
        // Calls made through the update API may only target suspended, open or draft, so such a
        // call asking for delete fails here before the delete rule is reached.
        if (GeminiConstants.JudgmentWayConstants.CALL_WAY_UPDATE_API.equals(reqBO.getCallWay())) {
            if (!Arrays.asList(
                    GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS,
                    GeminiConstants.StatusConstants.TASK_OPEN_STATUS,
                    GeminiConstants.StatusConstants.TASK_DRAFT_STATUS
            ).contains(reqBO.getStatus())) {
                return "无法识别当前需要转换的状态！";
            }
        }
        if (GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(reqBO.getStatus())) {
            if (!GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(nowStatus)) {
                return "当前任务状态不可执行暂停操作！";
            }
        }
        if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(reqBO.getStatus())) {
            if (!Arrays.asList(
                    GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS,
                    GeminiConstants.StatusConstants.TASK_DRAFT_STATUS
            ).contains(nowStatus)) {
                return "当前任务状态不可执行开启操作！";
            }
        }
        // Example: stored status open with target delete is rejected, while stored complete with
        // target delete passes.
        if (GeminiConstants.StatusConstants.TASK_DELETE_STATUS.equals(reqBO.getStatus())) {
            if (!Arrays.asList(
                    GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS,
                    GeminiConstants.StatusConstants.TASK_COMPLETE_STATUS,
                    GeminiConstants.StatusConstants.TASK_DRAFT_STATUS
                    ).contains(nowStatus)) {
                return "当前任务状态不可执行删除操作！";
            }
        }
        return null;
    }
}
