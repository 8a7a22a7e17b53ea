package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTaskAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskAddRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDuplicateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 黑盒-通知任务新增服务
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTaskAddService")
@FeignClient("gemini-service")
public interface GeminiTaskAddService {

    /**
     * 保存通知任务
     * 入参:
     *      taskCode 任务编号,
     *      taskName 任务名称,
     *      cycle 发送周期,
     *      sendTime 周期的执行时间 ,
     *      sendDate 发送日期,
     *      sendChannelId 发送通道id, 可在list选择,也可在addType时set到type数据中来获取
     *      sendChannelName 发送通道名称
     *      sendModel 发送策略,
     *      ruleId 生成数据策略id,
     *      appName 应用名称, 供发送类型可根据应用进行查询
     *      appId 应用id对应日志进行反查,
     *      taskState 任务状态,
     *      sendTypeId 发送类型ID,
     *      sendTypeName 发送类型名称,
     *      commData,
     *      templateId 模板id,
     *      templateSubject 模板主题,
     *      result 消息内容,
     *      packageType 包装类型,
     *      msgContent 发送内容包装类,拼接
     *      sendUrl 地址,
     *      missionTaskId 对接任务服务的任务id;
     * @param reqBO
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("addTask")
    GeminiTaskAddRspBO addTask(@RequestBody GeminiTaskAddReqBO reqBO);

    /**
     * 通知任务查重接口
     * 入参:应用名称
     * @param reqBO
     * @return
     */
    @PostMapping("duplicateTask")
    GeminiTaskDuplicateRspBO duplicateTask(@RequestBody GeminiTaskDuplicateReqBO reqBO);

}
