/*
 * REST controller under /gemini/task for message push tasks: it adds, duplicates, queries, edits,
 * deletes and sends. Most handlers make a single delegation, but deletion and status updates both
 * go through editTaskStatus. Before that call, each handler stamps a callWay constant so the
 * service can tell which endpoint the request came from. Deletion does not call a separate delete
 * service; it copies the request into a status-edit request carrying the delete status, then
 * copies the status-edit response back into a delete response. The send endpoint shares its
 * service and @Intercept marker with /gemini/internal/pushTaskInfo.
 */
package com.zenronix.gemini.controller;

import com.zenronix.gemini.annotation.Intercept;
import com.zenronix.gemini.api.GeminiSendAbilityService;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.web.api.GeminiTaskAddService;
import com.zenronix.gemini.web.api.GeminiTaskEditService;
import com.zenronix.gemini.web.api.GeminiTaskQryService;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDeleteReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDeleteRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskEditStatusRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryRspBO;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 消息工作任务controller
 **/
@RestController
@RequestMapping("/gemini/task")
public class GeminiTaskController {

    /**
     * All four services are assigned only in the constructor, and each handler uses exactly one of
     * them.
     */
    private GeminiTaskAddService geminiTaskAddService;
    private GeminiTaskQryService geminiTaskQryService;
    private GeminiTaskEditService geminiTaskEditService;
    private GeminiSendAbilityService geminiSendAbilityService;

    public GeminiTaskController(GeminiTaskAddService geminiTaskAddService, GeminiTaskQryService geminiTaskQryService, GeminiTaskEditService geminiTaskEditService, GeminiSendAbilityService geminiSendAbilityService) {
        this.geminiTaskAddService = geminiTaskAddService;
        this.geminiTaskQryService = geminiTaskQryService;
        this.geminiTaskEditService = geminiTaskEditService;
        this.geminiSendAbilityService = geminiSendAbilityService;
    }

    /**
     * 新增消息推送任务
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/addTaskInfo")
    public GeminiTaskAddRspBO addTaskInfo(@RequestBody GeminiTaskAddReqBO reqBO) {
        return geminiTaskAddService.addTask(reqBO);
    }

    /**
     * 删除工作任务
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/deleteTaskInfo")
    public GeminiTaskDeleteRspBO deleteTaskInfo(@RequestBody GeminiTaskDeleteReqBO reqBO) {
        // The delete response is created empty here and filled later only from properties copied
        // out of the status-edit result.
        GeminiTaskDeleteRspBO rspBO = new GeminiTaskDeleteRspBO();
        GeminiTaskEditStatusReqBO taskEditStatusReqBO = new GeminiTaskEditStatusReqBO();
        // copyProperties copies only properties whose names and types match between the two
        // classes, so any delete-request field with no counterpart in the status-edit request is
        // dropped silently.
        BeanUtils.copyProperties(reqBO, taskEditStatusReqBO);
        // Status is set after the copy, so the delete status always replaces any same-named value
        // copied from the client's request.
        taskEditStatusReqBO.setStatus(GeminiConstants.StatusConstants.TASK_DELETE_STATUS);
        // This marks the call as coming from the delete API, so the shared editTaskStatus can tell
        // it apart from /updateTaskStatus, which sets the update constant.
        taskEditStatusReqBO.setCallWay(GeminiConstants.JudgmentWayConstants.CALL_WAY_DELETE_API);

        GeminiTaskEditStatusRspBO taskEditStatusRspBO = geminiTaskEditService.editTaskStatus(taskEditStatusReqBO);
        // Only the properties the two response classes have in common are carried over, and any
        // delete-response property without a counterpart keeps its default value.
        BeanUtils.copyProperties(taskEditStatusRspBO, rspBO);
        return rspBO;
    }

    /**
     * 查询工作任务详情
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryTaskDetails")
    public GeminiTaskDetailsQryRspBO qryTaskDetails(@RequestBody GeminiTaskDetailsQryReqBO reqBO) {
        return geminiTaskQryService.qryTaskDetails(reqBO);
    }

    /**
     * 编辑工作任务
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/updateTaskInfo")
    public GeminiTaskEditRspBO editTaskInfo(@RequestBody GeminiTaskEditReqBO reqBO) {
        // Full edits go to editTaskInfo, while status-only changes use editTaskStatus below.
        return geminiTaskEditService.editTaskInfo(reqBO);
    }

    /**
     * 编辑任务状态
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/updateTaskStatus")
    public GeminiTaskEditStatusRspBO editTaskStatus(@RequestBody GeminiTaskEditStatusReqBO reqBO) {
        // This overwrites any callWay the client sent, so the service always sees this request as
        // an update-API call and not a delete.
        reqBO.setCallWay(GeminiConstants.JudgmentWayConstants.CALL_WAY_UPDATE_API);
        return geminiTaskEditService.editTaskStatus(reqBO);
    }

    /**
     * 查询工作任务列表
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryTaskPageList")
    public GeminiTaskPageQryRspBO qryTaskPageList(@RequestBody GeminiTaskPageQryReqBO reqBO) {
        return geminiTaskQryService.qryTaskPageList(reqBO);
    }

    /**
     * 工作任务复制
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/duplicateTaskInfo")
    public GeminiTaskDuplicateRspBO duplicateTaskInfo(@RequestBody GeminiTaskDuplicateReqBO reqBO) {
        // Duplication goes through the add service rather than the edit service.
        return geminiTaskAddService.duplicateTask(reqBO);
    }

    /**
     * 发送消息
     *
     * @param reqBo
     * @return
     */
    @PostMapping("/pushTaskInfo")
    @Intercept
    public GeminiSendAbilityRspBO sendMessage(@RequestBody GeminiSendAbilityReqBO reqBo) {
        // This is the same delegation as the internal pushTaskInfo endpoint, so changes to the
        // send flow affect both paths.
        return geminiSendAbilityService.sendMessage(reqBo);
    }
}
