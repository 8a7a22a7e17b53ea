/*
 * Changes an existing message template, either its status through editTemplateStatus or its fields
 * through editTemplateInfo. Both paths validate first and only then call
 * GeminiDealTemplateBusiService, copying the business response onto the web response. A status
 * change loads the template's current status and runs validateStatus. validateStatus checks the
 * allowed moves between enabled and disabled and consults the template's tasks before a disable or
 * delete. A field edit runs validate, which blocks editing while a task in open, push or draft
 * status uses the template, and rejects a name and module code pair held by another template.
 */
package com.zenronix.gemini.web.impl;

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
import com.zenronix.gemini.web.api.GeminiTemplateEditService;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;
import com.zenronix.gemini.api.bo.GeminiTemplateEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/***
* 消息模板表-修改消息模板接口实现
*/
@Service
public class GeminiTemplateEditServiceImpl implements GeminiTemplateEditService {
    private GeminiTemplateAtomService geminiTemplateAtomService;
    private GeminiDealTemplateBusiService geminiDealTemplateBusiService;
    private GeminiTaskAtomService geminiTaskAtomService;

    public GeminiTemplateEditServiceImpl(GeminiTemplateAtomService geminiTemplateAtomService,
                                         GeminiDealTemplateBusiService geminiDealTemplateBusiService,
                                         GeminiTaskAtomService geminiTaskAtomService) {
        this.geminiTemplateAtomService = geminiTemplateAtomService;
        this.geminiDealTemplateBusiService = geminiDealTemplateBusiService;
        this.geminiTaskAtomService = geminiTaskAtomService;
    }

    @Override
    public GeminiTemplateEditStatusRspBO editTemplateStatus(GeminiTemplateEditStatusReqBO reqBO) {
        //创建返回参数
        GeminiTemplateEditStatusRspBO rspBO = new GeminiTemplateEditStatusRspBO();

        //验证入参
        String validateStr = ArgValidator.validateArg(reqBO);
        // Missing required fields are reported with REQUIRED_PARAM_EMPTY_EXCEPTION, while
        // disallowed transitions further down use EDIT_STATUS_EXCEPTION.
        if(!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION,validateStr);
        }

        //执行 根据id查看模板详情原子，判断当前状态是否可执行该修改操作
        //封装参数
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateId(reqBO.getTemplateId());
        //执行
        GeminiTemplateDetailsAtomRspBO templateAtomRspBO =
                geminiTemplateAtomService.qryTemplateDetails(templateAtomReqBO);
        //判断响应码
        if(!GeminiRspConstants.RESP_CODE_SUCCESS.equals(templateAtomRspBO.getRespCode())){
            throw new GeminiBusinessException(templateAtomRspBO.getRespCode(),templateAtomRspBO.getRespDesc());
        }
        //判断当前状态是否可执行该修改操作
        Integer nowStatus= templateAtomRspBO.getStatus();
        //验证当前参数
        validateStr = validateStatus(reqBO , nowStatus);
        if(!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION,validateStr);
        }
        //执行 修改状态 service
        //封装参数
        GeminiTemplateEditStatusBusiReqBO busiReqBO = new GeminiTemplateEditStatusBusiReqBO();
        // The whole request, including templateId and the target status, is copied into the
        // business request.
        BeanUtils.copyProperties(reqBO,busiReqBO);
        //执行
        GeminiTemplateEditStatusBusiRspBO busiRspBO =
                geminiDealTemplateBusiService.editTemplateStatus(busiReqBO);
        // The response code and description are passed through exactly as the business layer
        // returned them.
        BeanUtils.copyProperties(busiRspBO,rspBO);
        return rspBO;
    }

    @Override
    public GeminiTemplateEditRspBO editTemplateInfo(GeminiTemplateEditReqBO reqBO) {
        //创建返回参数
        GeminiTemplateEditRspBO rspBO = new GeminiTemplateEditRspBO();

        //验证当前模板参数合法性
        validate(reqBO);

        //封装修改模板的参数对象
        GeminiTemplateEditBusiReqBO busiReqBO = new GeminiTemplateEditBusiReqBO();
        BeanUtils.copyProperties(reqBO,busiReqBO);
        //修改模板
        GeminiTemplateEditBusiRspBO busiRspBO =
                geminiDealTemplateBusiService.editTemplateInfo(busiReqBO);
        BeanUtils.copyProperties(busiRspBO,rspBO);
        return rspBO;
    }

    /**
     * Returns the message for the first rule that fails, or null. The rules run in this order:
     * call-way restrictions, the disable precondition, task checks for disable or delete, and the
     * enable precondition. Example: a target of DISABLE_STATUS with nowStatus ENABLE_STATUS passes
     * the first two rules; the tasks are then loaded, and one task in TASK_PUSH_STATUS returns the
     * in-use message.
     */
    public String validateStatus(GeminiTemplateEditStatusReqBO reqBO ,Integer nowStatus){
        //调用方式为 1 时，校验状态转换是否可识别
        if (GeminiConstants.JudgmentWayConstants.CALL_WAY_UPDATE_API.equals(reqBO.getCallWay())) {
            //当前状态只能为停用或启用状态
            if (!GeminiConstants.StatusConstants.DISABLE_STATUS.equals(nowStatus)
                    && !GeminiConstants.StatusConstants.ENABLE_STATUS.equals(nowStatus)) {
                return "无法识别当前需要转换的状态！";
            }
            //将要转换的状态只能为停用或启用状态
            if (!GeminiConstants.StatusConstants.DISABLE_STATUS.equals(reqBO.getStatus())
                    && !GeminiConstants.StatusConstants.ENABLE_STATUS.equals(reqBO.getStatus())) {
                return "不支持当前将要转换的状态！";
            }

        }

        //判断当前模板状态可否执行该操作
        //判断是否为停用模板操作
        if (GeminiConstants.StatusConstants.DISABLE_STATUS.equals(reqBO.getStatus())) {
            //如果是停用模板操作，当前状态必须为启用状态，否则不可进行
            if (!GeminiConstants.StatusConstants.ENABLE_STATUS.equals(nowStatus)) {
                return "当前模板状态不可执行停用操作！";
            }
        }

        //判断是否为停用或删除模板操作
        //  判断任务中的状态是否符合要求
        if (GeminiConstants.StatusConstants.DISABLE_STATUS.equals(reqBO.getStatus()) ||
                GeminiConstants.StatusConstants.TASK_DELETE_STATUS.equals(reqBO.getStatus())) {
            //执行 查询当前模板下的所有任务
            //封装参数
            GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
            taskAtomReqBO.setTemplateId(reqBO.getTemplateId());
            // Fetches every task that references this templateId.
            GeminiTaskListQryAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskList(taskAtomReqBO);
            //判断当前任务是否可进行 删除操作
            if (!CollectionUtils.isEmpty(taskAtomRspBO.getTaskDataBOList()) &&
                    GeminiConstants.StatusConstants.TASK_DELETE_STATUS.equals(reqBO.getStatus())) {
                return "有任务正在使用该模板，不可执行删除操作！";
            }
            //循环判断 当前模板下的任务 状态是否可进行操作
            for (GeminiTaskDataBO taskDataBO : taskAtomRspBO.getTaskDataBOList()) {
                if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(taskDataBO.getStatus()) ||
                        GeminiConstants.StatusConstants.TASK_PUSH_STATUS.equals(taskDataBO.getStatus()) ||
                        GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(taskDataBO.getStatus())) {
                    return "有使用中的任务正在应用该模板，不可执行当前操作！";
                }
            }
        }

        //判断是否为启用模板操作
        //判断当前模板状态可否执行该操作
        if (GeminiConstants.StatusConstants.ENABLE_STATUS.equals(reqBO.getStatus())) {
            //假使当前模板状态不是已停用模板状态，则不可执行 启用模板操作
            if (!GeminiConstants.StatusConstants.DISABLE_STATUS.equals(nowStatus)) {
                return "当前模板状态不可执行启用操作！";
            }
        }
        // Null tells the caller that every rule passed.
        return null;
    }

    /**
     * Runs three checks in order: required fields, tasks in use, then name uniqueness. Each
     * failure throws and skips the checks after it.
     */
    void validate(GeminiTemplateEditReqBO reqBO){
        //验证新模板信息参数是否齐全
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        //验证参数是否具备修改模板信息的条件
        //查看当前模板下是否有使用中的任务
        //执行 查询当前模板下的所有任务
        //封装参数
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTemplateId(reqBO.getTemplateId());
        GeminiTaskListQryAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskList(taskAtomReqBO);
        // Only tasks in open, push or draft status block an edit; tasks in any other status do
        // not.
        for (GeminiTaskDataBO taskDataBO : taskAtomRspBO.getTaskDataBOList()) {
            if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(taskDataBO.getStatus()) ||
                    GeminiConstants.StatusConstants.TASK_PUSH_STATUS.equals(taskDataBO.getStatus()) ||
                    GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(taskDataBO.getStatus())) {
                throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, "有使用中的任务正在应用该模板，不可编辑！");
            }
        }

        //判断模板名称重复了
        //执行查询该消息模板原信息，判断修改后的模板名称与原模板，模板名称是否相同
        //封装查询参数
        GeminiTemplateAtomReqBO templateIdAtomReqBO = new GeminiTemplateAtomReqBO();
        templateIdAtomReqBO.setTemplateId(reqBO.getTemplateId());
        //执行
        GeminiTemplateDetailsAtomRspBO originalTemplateBO = geminiTemplateAtomService.qryTemplateDetails(templateIdAtomReqBO);
        // The original template is needed to tell whether the name or module code is actually
        // changing.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(originalTemplateBO.getRespCode())) {
            throw new GeminiBusinessException(originalTemplateBO.getRespCode(), originalTemplateBO.getRespDesc());
        }
        //判断 修改后的模板信息 与 原模板信息（模板名称、模块编码） 是否相同
        if (originalTemplateBO.getModuleCode().equals(reqBO.getModuleCode())
                && originalTemplateBO.getTemplateName().equals(reqBO.getTemplateName())) {
            return;
        }
        //如果上面判断为 false 则查询 修改后的模板信息 在数据库中是否有相同的模板
        GeminiTemplateAtomReqBO templateAtomReqBO = new GeminiTemplateAtomReqBO();
        templateAtomReqBO.setTemplateName(reqBO.getTemplateName());
        templateAtomReqBO.setModuleCode(reqBO.getModuleCode());
        // The count covers name and module code together; any match means another template already
        // holds this pair.
        int quantity = geminiTemplateAtomService.qryTemplateNum(templateAtomReqBO);
        if (quantity > 0) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_REPEAT_EXCEPTION, "模板名称重复了！");
        }

    }

}
