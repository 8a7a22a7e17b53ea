/*
 * Handles two POST requests that change an existing template: one moves its status, the other
 * edits its other details. Both validate the request with ArgValidator. They then consult the
 * template atom service for the stored template and the task atom service for tasks linked to it.
 * Only then do they copy the request into a business request for the business service. Rule
 * failures are thrown as GeminiBusinessException, while the business service's response is copied
 * back to the caller without its code being checked here.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiTemplateEditService;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;
import com.zenronix.gemini.api.bo.GeminiTemplateEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditRspBO;
import com.zenronix.gemini.api.bo.GeminiTemplateEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusRspBO;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.GeminiTemplateAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateDetailsAtomRspBO;
import com.zenronix.gemini.busi.api.GeminiDealTemplateBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditStatusBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both handlers are POST endpoints under this mapped path, named editTemplateStatus and
 * editTemplateInfo, with the request bound from the body.
 */
@RestController
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateEditService")
public class GeminiTemplateEditServiceImpl implements GeminiTemplateEditService {

    private GeminiTemplateAtomService geminiTemplateAtomService;

    private GeminiDealTemplateBusiService geminiDealTemplateBusiService;

    /**
     * Lists tasks by template id; both validation paths use it to refuse changes while a task in
     * an open, push or draft status refers to the template.
     */
    private GeminiTaskAtomService geminiTaskAtomService;

    public GeminiTemplateEditServiceImpl(GeminiTemplateAtomService geminiTemplateAtomService,
                                         GeminiDealTemplateBusiService geminiDealTemplateBusiService,
                                         GeminiTaskAtomService geminiTaskAtomService) {
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiDealTemplateBusiService = geminiDealTemplateBusiService;
        this.geminiTaskAtomService = geminiTaskAtomService;
    }

    /**
     * 功能描述：编辑模板状态
     *
     * @param reqBO 请求参数
     * @return GeminiTemplateEditStatusRspBO
     */
    @PostMapping("editTemplateStatus")
    @Override
    public GeminiTemplateEditStatusRspBO editTemplateStatus(@RequestBody GeminiTemplateEditStatusReqBO reqBO) {
        GeminiTemplateEditStatusRspBO rspBO = new GeminiTemplateEditStatusRspBO();
        // 1.入参校验
        String validateStr = ArgValidator.validateArg(reqBO);
        // 判断非空validateStr不为空代表未通过验证
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        // 2.查询当前需要转换的模板状态
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        // 入参赋值
        templateAtomReqBO.setTemplateId(reqBO.getTemplateId());
        // The stored status is needed because validateStatus judges the requested change against
        // the current one; a non-success lookup ends the request with the atom layer's code and
        // description.
        GeminiTemplateDetailsAtomRspBO templateAtomRspBO = geminiTemplateAtomService.qryTemplateDetails(templateAtomReqBO);
        // 判断返回code是否成功 成功走下面逻辑
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(templateAtomRspBO.getRespCode())) {
            throw new GeminiBusinessException(templateAtomRspBO.getRespCode(), templateAtomRspBO.getRespDesc());
        }
        Integer nowStatus = templateAtomRspBO.getStatus();

        // 编辑状态时的校验
        validateStr = validateStatus(reqBO, nowStatus);
        // 判断非空validateStr不为空代表未通过验证
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, validateStr);
        }
        // 3.执行编辑状态的逻辑
        GeminiTemplateEditStatusBusiReqBO busiReqBO = new GeminiTemplateEditStatusBusiReqBO();
        // Properties are matched by name and type, so the business request sees the same template
        // id and status that were just validated.
        BeanUtils.copyProperties(reqBO, busiReqBO);
        GeminiTemplateEditStatusBusiRspBO busiRspBO =
                geminiDealTemplateBusiService.editTemplateStatus(busiReqBO);
        // 对象转换
        BeanUtils.copyProperties(busiRspBO, rspBO);
        // The response carries whatever code and description the business service set, since it is
        // returned without a success check.
        return rspBO;
    }

    /**
     * 功能描述：编辑模板信息
     *
     * @param reqBO 请求参数
     * @return GeminiTemplateEditRspBO
     */
    @PostMapping("editTemplateInfo")
    @Override
    public GeminiTemplateEditRspBO editTemplateInfo(@RequestBody GeminiTemplateEditReqBO reqBO) {
        GeminiTemplateEditRspBO rspBO = new GeminiTemplateEditRspBO();
        // 入参校验
        validate(reqBO);
        // Reached only when validate has passed, including its check that no task in an active
        // status uses the template.
        GeminiTemplateEditBusiReqBO busiReqBO = new GeminiTemplateEditBusiReqBO();
        BeanUtils.copyProperties(reqBO, busiReqBO);
        GeminiTemplateEditBusiRspBO busiRspBO =
                geminiDealTemplateBusiService.editTemplateInfo(busiReqBO);
        // 对象转换
        BeanUtils.copyProperties(busiRspBO, rspBO);
        return rspBO;
    }

    /**
     * 功能描述：编辑状态校验
     */
    public String validateStatus(GeminiTemplateEditStatusReqBO reqBO, Integer nowStatus) {
        //判断点击事件是否符合转换
        if (GeminiConstants.JudgmentWayConstants.CALL_WAY_UPDATE_API.equals(reqBO.getCallWay())) {
            // This block runs only for the update-API call way. The stored status must be the
            // disable or enable constant, and so must the requested one; a stored status matching
            // neither returns the first message before the requested status is looked at.
            if (!GeminiConstants.StatusConstants.DISABLE_STATUS.equals(nowStatus) &&
                    !GeminiConstants.StatusConstants.ENABLE_STATUS.equals(nowStatus)) {
                return "无法识别当前需要转换的状态！";
            } else if (!GeminiConstants.StatusConstants.DISABLE_STATUS.equals(reqBO.getStatus()) &&
                    !GeminiConstants.StatusConstants.ENABLE_STATUS.equals(reqBO.getStatus())) {
                return "不支持当前将要转换的状态！";
            }
        }
        //判断被修改的状态是否正确
        if (GeminiConstants.StatusConstants.DISABLE_STATUS.equals(reqBO.getStatus())) {
            // Disabling is allowed only from enabled; a request to disable a template already
            // stored as disabled returns here, before any task lookup.
            if (!GeminiConstants.StatusConstants.ENABLE_STATUS.equals(nowStatus)) {
                return "当前模板状态不可执行停用操作！";
            }
        }
        // Both disabling and the task-delete status require that no linked task is open, pushed or
        // in draft; the first such task found returns the message and ends the loop.
        if (GeminiConstants.StatusConstants.DISABLE_STATUS.equals(reqBO.getStatus()) ||
                GeminiConstants.StatusConstants.TASK_DELETE_STATUS.equals(reqBO.getStatus())) {
            GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
            taskAtomReqBO.setTemplateId(reqBO.getTemplateId());
            GeminiTaskListQryAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskList(taskAtomReqBO);
            // 3.判断任务是否正在使用
            for (GeminiTaskDataBO taskDataBO : taskAtomRspBO.getTaskDataBOList()) {
                if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(taskDataBO.getStatus()) ||
                        GeminiConstants.StatusConstants.TASK_PUSH_STATUS.equals(taskDataBO.getStatus()) ||
                        GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(taskDataBO.getStatus())) {
                    return "有使用中的任务正在应用该模板，不可执行当前操作！";
                }
            }
        }
        // Enabling is allowed only from disabled. Because each rule tests the requested status
        // separately, a requested status matching neither constant is not compared with the stored
        // status here.
        if (GeminiConstants.StatusConstants.ENABLE_STATUS.equals(reqBO.getStatus())) {
            if (!GeminiConstants.StatusConstants.DISABLE_STATUS.equals(nowStatus)) {
                return "当前模板状态不可执行启用操作！";
            }
        }
        // Null means every rule passed; the caller's StringUtils.isEmpty check treats it as
        // success.
        return null;
    }

    /**
     * 功能描述：入参对象校验
     */
    void validate(GeminiTemplateEditReqBO reqBO) {
        String validateStr = ArgValidator.validateArg(reqBO);
        // 判断非空validateStr不为空代表未通过验证
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        // Task usage is checked before the stored details are read, so an edit to a template in
        // use fails whatever fields it changes.
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTemplateId(reqBO.getTemplateId());
        GeminiTaskListQryAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskList(taskAtomReqBO);
        // 3.判断任务是否正在使用
        for (GeminiTaskDataBO taskDataBO : taskAtomRspBO.getTaskDataBOList()) {
            if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(taskDataBO.getStatus()) ||
                    GeminiConstants.StatusConstants.TASK_PUSH_STATUS.equals(taskDataBO.getStatus()) ||
                    GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(taskDataBO.getStatus())) {
                // Unlike validateStatus, this rule throws directly, with the same
                // EDIT_STATUS_EXCEPTION code but a message about editing.
                throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, "有使用中的任务正在应用该模板，不可编辑！");
            }
        }
        GeminiTemplateAtomReqBO templateIdAtomReqBO = new GeminiTemplateAtomReqBO();
        templateIdAtomReqBO.setTemplateId(reqBO.getTemplateId());

        // The stored module code and name are read so the duplicate check below can compare
        // against them; a failed lookup is rethrown with the atom layer's code and description.
        GeminiTemplateDetailsAtomRspBO originalTemplateBO =geminiTemplateAtomService.qryTemplateDetails(templateIdAtomReqBO);
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(originalTemplateBO.getRespCode())) {
            throw new GeminiBusinessException(originalTemplateBO.getRespCode(), originalTemplateBO.getRespDesc());
        }
        // The count runs only when the module code or name differs from the stored one, so an edit
        // that keeps both never reaches the duplicate error. For example, renaming a template
        // within its module queries by the new name and that module, and any count above zero
        // rejects the edit.
        if (!originalTemplateBO.getModuleCode().equals(reqBO.getModuleCode()) ||
            !originalTemplateBO.getTemplateName().equals(reqBO.getTemplateName())) {
            GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
            templateAtomReqBO.setTemplateName(reqBO.getTemplateName());
            templateAtomReqBO.setModuleCode(reqBO.getModuleCode());
            int quantity = geminiTemplateAtomService.qryTemplateNum(templateAtomReqBO);
            //判断模板名称是否重复过
            if (quantity > 0) {
                throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_REPEAT_EXCEPTION, "模板名称重复了！");
            }
        }

    }
}
