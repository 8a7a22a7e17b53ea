/*
 * Creates message tasks and copies completed ones. addTask runs validate, copies the request into
 * a business request by property names and hands it to the deal-task business service, turning a
 * non-success response code into an exception. duplicateTask checks that the source task is
 * complete and builds a new add request with a suffixed name and draft status. It attaches the
 * source task's effective receivers and related third-party template ids, then goes through
 * addTask, so a copy passes the same validation as a new task.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.config.Sequence;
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
import com.zenronix.gemini.dao.GeminiRelTemplateMapper;
import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTaskAddService;
import com.zenronix.gemini.web.api.bo.GeminiReceiverDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskReceiverDataBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class GeminiTaskAddServiceImpl implements GeminiTaskAddService {

    private GeminiDealTaskBusiService geminiDealTaskBusiService;
    private GeminiTaskAtomService geminiTaskAtomService;
    private GeminiReceiverAtomService geminiReceiverAtomService;
    private GeminiRelTemplateMapper geminiRelTemplateMapper;

    public GeminiTaskAddServiceImpl(GeminiDealTaskBusiService geminiDealTaskBusiService, GeminiTaskAtomService geminiTaskAtomService,
                                    GeminiReceiverAtomService geminiReceiverAtomService, GeminiRelTemplateMapper geminiRelTemplateMapper) {
        this.geminiDealTaskBusiService = geminiDealTaskBusiService;
        this.geminiTaskAtomService = geminiTaskAtomService;
        this.geminiReceiverAtomService = geminiReceiverAtomService;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
    }

    @Override
    public GeminiTaskAddRspBO addTask(GeminiTaskAddReqBO reqBO) {

        GeminiTaskAddRspBO rspBO = new GeminiTaskAddRspBO();

        // validate returns null when the request is acceptable and otherwise the first failing
        // message; StringUtils.isEmpty treats null as passing.
        String validateStr = validate(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiTaskAddBusiReqBO busiReqBO = new GeminiTaskAddBusiReqBO();
        BeanUtils.copyProperties(reqBO, busiReqBO);

        GeminiTaskAddBusiRspBO busiRspBO = geminiDealTaskBusiService.addTaskInfo(busiReqBO);

        // A business failure is rethrown with the business layer's own code and description, so
        // callers see that error rather than a generic one.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(busiRspBO.getRespCode())) {
            throw new GeminiBusinessException(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }

        // Nothing is set on the response here; success is signalled only by returning without an
        // exception.
        return rspBO;
    }

    /**
     * 复制任务
     * @param reqBO
     * @return
     */
    @Override
    public GeminiTaskDuplicateRspBO duplicateTask(GeminiTaskDuplicateReqBO reqBO) {

        GeminiTaskDuplicateRspBO rspBO = new GeminiTaskDuplicateRspBO();

        // Because taskId is a Long, StringUtils.isEmpty(Object) rejects only a null id.
        if (StringUtils.isEmpty(reqBO.getTaskId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "复制任务时，入参对象[GeminiTaskDuplicateReqBO]属性[taskId:任务id]不能为空");
        }

        // 根据taskId查询任务状态，校验是否可执行复制操作
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setTaskId(reqBO.getTaskId());
        GeminiTaskDetailsAtomRspBO taskAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);

        // Only tasks in the complete status may be copied; any other status stops the copy before
        // anything is written.
        if (!GeminiConstants.StatusConstants.TASK_COMPLETE_STATUS.equals(taskAtomRspBO.getStatus())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EDIT_STATUS_EXCEPTION, "该任务状态下不可执行复制操作！");
        }

        GeminiTaskAddReqBO geminiTaskAddReqBO = new GeminiTaskAddReqBO();

        BeanUtils.copyProperties(reqBO, geminiTaskAddReqBO);
        // The SMS template id is spelt differently on the two request types, so copyProperties skips it.
        geminiTaskAddReqBO.setThirdPartyTemplateId(reqBO.getThirdpartyTemplateId());
        // Appending Sequence.nextId() to the source name keeps the copy from failing validate's
        // same-name check in the module; a source named Notice becomes Notice followed by the
        // generated id.
        geminiTaskAddReqBO.setTaskName(reqBO.getTaskName() + Sequence.nextId());
        // The copy starts as a draft, whatever the source task's status was.
        geminiTaskAddReqBO.setStatus(GeminiConstants.StatusConstants.TASK_DRAFT_STATUS);

        // 查询任务的接收者，采用源任务的接收者
        GeminiReceiverListQryAtomReqBO receiverListQryAtomReqBO = new GeminiReceiverListQryAtomReqBO();
        GeminiReceiverDataBO receiverDataBO = new GeminiReceiverDataBO();
        receiverDataBO.setTaskId(reqBO.getTaskId());
        // Only the source task's receivers in the effective status are queried, so inactive
        // receivers are not carried over.
        receiverDataBO.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        receiverListQryAtomReqBO.setReceiverData(receiverDataBO);
        GeminiReceiverListQryAtomRspBO receiverListQryAtomRspBO = geminiReceiverAtomService.qryReceiverList(receiverListQryAtomReqBO);

        // The JSON round trip converts the atom-layer receiver details into task receiver data by
        // matching field names.
        List<GeminiTaskReceiverDataBO> taskReceiverList = JSON.parseArray(JSON.toJSONString(receiverListQryAtomRspBO.getReceiverDetailsAtomRspBOList()),
                                                                          GeminiTaskReceiverDataBO.class);
        geminiTaskAddReqBO.setTaskReceiverList(taskReceiverList);

        // 获取关联的外部模板id
        qryRelTemplate(geminiTaskAddReqBO, reqBO.getTemplateId(), reqBO.getTaskId());

        // addTask throws on any validation or business failure, so a failed copy leaves this
        // method by exception rather than by returning the empty response.
        addTask(geminiTaskAddReqBO);

        return rspBO;
    }

    /**
     * 获取关联的第三方模板id
     * @param geminiTaskAddReqBO
     * @param templateId
     * @param taskId 源任务id
     */
    public void qryRelTemplate(GeminiTaskAddReqBO geminiTaskAddReqBO, Long templateId, Long taskId) {
        GeminiRelTemplatePO relTemplateReqPo = new GeminiRelTemplatePO();
        // Relations are filtered by the request's template id, the source task id and the
        // effective status together.
        relTemplateReqPo.setTemplateId(templateId);
        relTemplateReqPo.setTaskId(taskId);
        relTemplateReqPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        // The source task has one effective relation per send type (SMS and/or email). Each one
        // found replaces the id of its kind; without relations the ids copied from the request stay.
        for (GeminiRelTemplatePO relTemplateRspPo : geminiRelTemplateMapper.getList(relTemplateReqPo)) {
            // A send type recognized by SmsEnum sets the SMS template id and any other type sets
            // the email one; if several relations share a kind, the last in the mapper's list
            // wins.
            if (GeminiEnums.SmsEnum.contain(relTemplateRspPo.getSendType())) {
                geminiTaskAddReqBO.setThirdPartyTemplateId(relTemplateRspPo.getThirdTemplateCode());
            } else {
                geminiTaskAddReqBO.setThirdPartyEmailTemplateId(relTemplateRspPo.getThirdTemplateCode());
            }
        }
    }

    /**
     * 参数校验
     * @param reqBO
     * @return
     */
    public String validate(GeminiTaskAddReqBO reqBO) {

        // ArgValidator's message, if any, is returned before any lookup is made.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            return validateStr;
        }

        // 同一模块下不允许存在任务名相同的任务
        GeminiTaskAtomReqBO taskAtomReqBO = new GeminiTaskAtomReqBO();
        taskAtomReqBO.setModuleCode(reqBO.getModuleCode());
        taskAtomReqBO.setTaskName(reqBO.getTaskName());
        // The task is queried by module code and name; a success response code is taken to mean a
        // task with this name already exists in the module.
        GeminiTaskDetailsAtomRspBO taskDetailsAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskAtomReqBO);
        if (GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskDetailsAtomRspBO.getRespCode())) {
            return "该模块下存在同名任务，请更换任务名称";
        }

        // sendType holds a JSON array of strings, and an empty array fails this check, so at least
        // one send type is required.
        if (CollectionUtils.isEmpty(JSON.parseArray(reqBO.getSendType(), String.class))) {
            return "入参对象[GeminiTaskAddReqBO]属性[sendType:推送方式]不能为空";
        }

        // 当选择数据模板时，不需要填写消息标题及消息内容
        if (StringUtils.isEmpty(reqBO.getTemplateId())) {
            if (StringUtils.isEmpty(reqBO.getMessageTitle())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageTitle:模板-消息标题]不能为空";
            }
            if (StringUtils.isEmpty(reqBO.getMessageContent())) {
                return "新建消息时，入参对象[GeminiTaskAddReqBO]属性[messageContent:模板-消息内容]不能为空";
            }
        }

        if (GeminiConstants.JudgmentWayConstants.MANUAL_EXECUTION.equals(reqBO.getExecuteWay())) {
            // isSingle is required only for manual execution; other execute ways skip this check.
            if (StringUtils.isEmpty(reqBO.getIsSingle())) {
                return "手动执行时，入参对象[GeminiTaskAddReqBO]属性[isSingle:是否单次执行]不能为空";
            }
        }

        // Null tells addTask's isEmpty check that the request is valid.
        return null;
    }
}
