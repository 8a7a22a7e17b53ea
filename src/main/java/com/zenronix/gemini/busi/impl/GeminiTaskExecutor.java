/*
 * Runs one message-send task on the geminiAsyncExecutor pool. Manual single-run tasks are first
 * marked as pushing. The task is then copied into a send request, and that request goes to each
 * message capability listed in the task's send types. Failures from any capability, whether thrown
 * or returned as a non-success code, are joined into one text. With no failures, manual single-run
 * tasks move to complete and the send record is marked success; otherwise the record is marked
 * fail with that text.
 */
package com.zenronix.gemini.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.MessageAbleManager;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.GeminiTaskReceiverMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.enums.GeminiEnums;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @title: GeminiTaskExecutor
 * @projectName gemini
 * @description: 任务执行器
 */
@Component
public class GeminiTaskExecutor {

    private static final Logger log = LoggerFactory.getLogger(GeminiTaskExecutor.class);

    private GeminiRecordMapper geminiRecordMapper;

    private GeminiTaskReceiverMapper geminiTaskReceiverMapper;

    private MessageAbleManager messageAbleManager;

    private GeminiTaskMapper geminiTaskMapper;

    public GeminiTaskExecutor(GeminiRecordMapper geminiRecordMapper, MessageAbleManager messageAbleManager, GeminiTaskReceiverMapper geminiTaskReceiverMapper, GeminiTaskMapper geminiTaskMapper) {
        this.geminiRecordMapper = geminiRecordMapper;
        this.messageAbleManager = messageAbleManager;
        this.geminiTaskReceiverMapper = geminiTaskReceiverMapper;
        this.geminiTaskMapper = geminiTaskMapper;
    }

    /**
     * 执行逻辑
     *
     * @param taskBo 任务对象
     */
    @Async("geminiAsyncExecutor")
    public void execute(TaskBO taskBo) {

        // Because of @Async, the caller returns before sending finishes, and this only happens
        // when the call goes through the Spring proxy rather than from inside this class.
        log.info("开始执行消息发送任务");

        // 更新状态，手动执行、单次触发任务 设置为推送中
        updateTaskStatusToPushing(taskBo);

        MessageSendReqBO ableReqBo = new MessageSendReqBO();
        // copyProperties copies only properties whose names match, so the template id is set
        // separately because it goes from messageTemplateId to thirdTemplateId.
        BeanUtils.copyProperties(taskBo, ableReqBo);
        ableReqBo.setThirdTemplateId(taskBo.getMessageTemplateId());
        // Converts the task's receiver list into MessageReceiverBO by writing it to JSON and
        // reading it back, which matches fields by name.
        List<MessageReceiverBO> receivers = JSON.parseArray(JSON.toJSONString(taskBo.getReceivers()), MessageReceiverBO.class);
        ableReqBo.setReceivers(receivers);

        MessageAble messageAble;
        MessageSendRspBO ableRetBo;

        // Gets one "capability name + reason;" segment per failed capability; whether it stays
        // empty decides the outcome below.
        StringBuilder failMessage = new StringBuilder();

        log.info("#发送消息类型：{}", JSON.toJSONString(taskBo.getSendType()));

        // Each send type is parsed as a capability id, and one capability failing does not stop
        // the rest from being tried.
        for (String item : taskBo.getSendType()) {
            try {
                messageAble = messageAbleManager.getAbleByAbleId(Long.valueOf(item));
                ableRetBo = messageAble.sendMessage(ableReqBo);
            } catch (Exception e) {
                failMessage.append("消息能力【" + GeminiEnums.MessageAble.getMessageAble(Long.valueOf(item)).getAbleName() + "】发送失败：" + e.getMessage() + ";");
                // Skips the response check, because ableRetBo was not assigned in this iteration.
                continue;
            }

            // A capability that answers without throwing still counts as failed unless its code is
            // the success code; its response description becomes the reason.
            if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(ableRetBo.getRespCode()))
                failMessage.append("消息能力【" + GeminiEnums.MessageAble.getMessageAble(Long.valueOf(item)).getAbleName() + "】发送失败：" + ableRetBo.getRespDesc() + ";");

        }

        // Also empty when the send type list is empty, so such a task is recorded as success.
        // Example: send types ["1","2"] where 2 returns a failure code gives a FAIL record with
        // one segment.
        if (StringUtils.isEmpty(failMessage.toString())) {
            updateTaskInfo(taskBo);
            return;
        }

        // On failure the task status is left alone, so a manual single-run task stays in pushing
        // status.
        writeRecordInfo(taskBo, GeminiConstants.RecordStatus.FAIL, failMessage.toString());

    }

    /**
     * 当任务为只执行一次的手动触发任务则保持状态为 推送中
     * @param taskBo 任务对象
     */
    private void updateTaskStatusToPushing(TaskBO taskBo) {

        // Only tasks that are both manually executed and single-run are touched; if the update
        // matches no row, this is just logged and sending still goes ahead.
        if (GeminiConstants.JudgmentWayConstants.MANUAL_EXECUTION.equals(taskBo.getExecuteWay()) && GeminiConstants.JudgmentWayConstants.IS_SINGLE.equals(taskBo.getIsSingle())) {
            GeminiTaskPO taskPo = new GeminiTaskPO();
            taskPo.setTaskId(taskBo.getTaskId());
            taskPo.setStatus(GeminiConstants.StatusConstants.TASK_PUSH_STATUS);
            int result = geminiTaskMapper.updateById(taskPo);
            if (result < 1) {
                log.error("更新手动触发、单次执行类型任务状态为推送中失败");
            }
        }
    }

    /**
     * 任务完成更新任务信息
     *
     * @param taskBo 任务对象
     */
    private void updateTaskInfo(TaskBO taskBo) {
        // The record stays SUCCESS even if the status update below fails, because the messages
        // were already sent; only the description records that failure.
        String desc = "成功";
        if (GeminiConstants.JudgmentWayConstants.MANUAL_EXECUTION.equals(taskBo.getExecuteWay()) && GeminiConstants.JudgmentWayConstants.IS_SINGLE.equals(taskBo.getIsSingle())) {
            GeminiTaskPO taskPo = new GeminiTaskPO();
            taskPo.setTaskId(taskBo.getTaskId());
            taskPo.setStatus(GeminiConstants.StatusConstants.TASK_COMPLETE_STATUS);

            int result = geminiTaskMapper.updateById(taskPo);
            if (result < 1) {
                desc = "消息发送完成，更新手动触发、单次执行类型任务状态失败";
            }
        }
        writeRecordInfo(taskBo, GeminiConstants.RecordStatus.SUCCESS, desc);
    }

    /**
     * 更新任务发送记录
     *
     * @param taskBo         任务对象
     * @param sendStatus     发送状态
     * @param sendStatusDesc 发送状态描述
     */
    private void writeRecordInfo(TaskBO taskBo, Integer sendStatus, String sendStatusDesc) {
        // Only the record id, status and description are set; the record is found through the
        // task's record id.
        GeminiRecordPO geminiRecordPo = new GeminiRecordPO();
        geminiRecordPo.setRecordId(taskBo.getRecordId());
        geminiRecordPo.setResultDesc(sendStatusDesc);
        geminiRecordPo.setSendStatus(sendStatus);

        geminiRecordMapper.updateStatus(geminiRecordPo);
    }
}
