/*
 * Adds notification tasks and duplicates existing ones. addTask validates the request, copies it
 * into a business request and turns any non-success business response code into a
 * GeminiBusinessException; on success it returns an empty response. duplicateTask loads the source
 * task only to require that it is suspended. It then builds a new add request with draft status,
 * the source task's effective receivers and the template relation set by the web-layer add
 * service. That request is routed through addTask, so the same validation and business call apply.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.api.GeminiTaskAddService;
import com.zenronix.gemini.web.api.bo.GeminiReceiverDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskReceiverDataBO;
import com.zenronix.gemini.atom.api.GeminiReceiverAtomService;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiReceiverListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.busi.api.GeminiDealTaskBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTaskAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTaskAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新增通知任务ABILITY服务[GeminiTaskAddService]实现层
 **/
@RestController
@RequestMapping(value = "GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTaskAddService")
public class GeminiTaskAddServiceImpl implements GeminiTaskAddService {

    /**
     * This business service performs the actual task insert for addTask.
     */
    private GeminiDealTaskBusiService geminiDealTaskBusiService;

    private GeminiTaskAtomService geminiTaskAtomService;

    private GeminiReceiverAtomService geminiReceiverAtomService;

    /**
     * This is referenced by its fully qualified name because it shares its simple name with this
     * class. In this class it supplies the qryRelTemplate step of duplication.
     */
    private com.zenronix.gemini.web.impl.GeminiTaskAddServiceImpl webTaskAddService;

    public GeminiTaskAddServiceImpl(GeminiDealTaskBusiService geminiDealTaskBusiService, GeminiTaskAtomService geminiTaskAtomService, GeminiReceiverAtomService geminiReceiverAtomService,
                                    com.zenronix.gemini.web.impl.GeminiTaskAddServiceImpl webTaskAddService) {
        this.geminiDealTaskBusiService = geminiDealTaskBusiService;
        this.geminiTaskAtomService = geminiTaskAtomService;
        this.geminiReceiverAtomService = geminiReceiverAtomService;
        this.webTaskAddService = webTaskAddService;
    }

    @Override
    @PostMapping(value = "addTask")
    public GeminiTaskAddRspBO addTask(@RequestBody GeminiTaskAddReqBO reqBO) {
        // Nothing from the business response is copied into this object, so a successful add
        // returns a default response. Failures are signalled only by exceptions.
        GeminiTaskAddRspBO rspBO = new GeminiTaskAddRspBO();
        String validateStr = this.validate(reqBO);
        if (!StringUtils.isEmpty(validateStr)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiTaskAddBusiReqBO busiReqBO = new GeminiTaskAddBusiReqBO();
        BeanUtils.copyProperties(reqBO, busiReqBO);

        GeminiTaskAddBusiRspBO busiRspBO = geminiDealTaskBusiService.addTaskInfo(busiReqBO);
        // The constant is compared first, so a null respCode counts as a failure and is rethrown
        // with the business code and description.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(busiRspBO.getRespCode())) {
            throw new GeminiBusinessException(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }

        return rspBO;
    }

    @Override
    @PostMapping(value = "duplicateTask")
    public GeminiTaskDuplicateRspBO duplicateTask(@RequestBody GeminiTaskDuplicateReqBO reqBO) {
        // Like addTask, this returns an empty response on success.
        GeminiTaskDuplicateRspBO rspBO = new GeminiTaskDuplicateRspBO();

        // 获取taskId查询通知任务信息
        if (StringUtils.isEmpty(reqBO.getTaskId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "复制任务时，入参对象[GeminiTaskDuplicateReqBO]属性[taskId:任务id]不能为空");
        }
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        // Only the taskId is set, so the lookup is by task id alone.
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        // The stored task is used only for the status check below. The copied fields come from the
        // duplicate request, apart from the third-party template ids taken from the source task.
        GeminiTaskDetailsAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);

        // 判断是否为暂停状态
        if (!GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS.equals(taskAtomRspBO.getStatus())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, "该任务状态下不可执行复制操作！");
        }

        // 组装新增任务入参对象
        GeminiTaskAddReqBO geminiTaskAddReqBO = new GeminiTaskAddReqBO();
        // Properties are copied by matching names, so the new task's fields come from the
        // duplicate request rather than the stored task.
        BeanUtils.copyProperties(reqBO, geminiTaskAddReqBO);
        // The SMS template id is spelt differently on the two request types, so copyProperties skips it.
        geminiTaskAddReqBO.setThirdPartyTemplateId(reqBO.getThirdpartyTemplateId());
        // Draft status is forced regardless of any status in the duplicate request. That status is
        // applied here, before addTask validates the request.
        geminiTaskAddReqBO.setStatus(GeminiConstants.StatusConstants.TASK_DRAFT_STATUS);
        // 根据任务Id查询通知人员信息
        GeminiReceiverListQryAtomReqBO receiverListQryAtomReqBO = new GeminiReceiverListQryAtomReqBO();
        // Receivers are filtered by the source taskId and effective status, so non-effective
        // receivers of the source task are not carried over.
        GeminiReceiverDataBO receiverDataBO = new GeminiReceiverDataBO();
        receiverDataBO.setTaskId(reqBO.getTaskId());
        receiverDataBO.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        receiverListQryAtomReqBO.setReceiverData(receiverDataBO);
        GeminiReceiverListQryAtomRspBO receiverListQryAtomRspBO = geminiReceiverAtomService.qryReceiverList(receiverListQryAtomReqBO);
        // The JSON round trip converts atom receiver details into web receiver objects by matching
        // JSON field names. Fields absent on GeminiTaskReceiverDataBO are dropped.
        List<GeminiTaskReceiverDataBO> taskReceiverList = JSON.parseArray(JSON.toJSONString(receiverListQryAtomRspBO.getReceiverDetailsAtomRspBOList()), GeminiTaskReceiverDataBO.class);
        // The receiver list is set before the template-relation lookup and the add call that
        // follow, so both see the complete request.
        geminiTaskAddReqBO.setTaskReceiverList(taskReceiverList);
        // 获取源任务关联的外部模板id
        webTaskAddService.qryRelTemplate(geminiTaskAddReqBO, reqBO.getTemplateId(), reqBO.getTaskId());
        // 调用新增方法公共方法
        this.addTask(geminiTaskAddReqBO);

        // The new task's id is not placed in this response.
        return rspBO;

    }

    /**
     * Runs ArgValidator first, then two conditional rules, and returns the first failure message
     * or null. For example, with templateId empty, messageTitle "Hi" and messageContent empty, it
     * returns the messageContent message.
     */
    public String validate (GeminiTaskAddReqBO reqBO) {
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)){
            return validateStr;
        }
        // Without a template id, the message title and content must both be supplied in the
        // request itself.
        if (StringUtils.isEmpty(reqBO.getTemplateId())) {
            if (StringUtils.isEmpty(reqBO.getMessageTitle())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageTitle:模板-消息标题]不能为空";
            }
            if (StringUtils.isEmpty(reqBO.getMessageContent())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageContent:模板-消息内容]不能为空";
            }
        }

        // The comparison is constant-first, so a null executeWay skips the isSingle rule. Only
        // manual execution requires isSingle.
        if (GeminiConstants.JudgmentWayConstants.MANUAL_EXECUTION.equals(reqBO.getExecuteWay())) {
            if (StringUtils.isEmpty(reqBO.getIsSingle())) {
                return "手动执行时，入参对象[GeminiTaskAddReqBO]属性[isSingle:是否单次执行]不能为空";
            }
        }
        return null;
    }

}
