package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDetailsQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskPageQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 黑盒-通知任务查询服务
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTaskQryService")
@FeignClient("gemini-service")
public interface GeminiTaskQryService {

    /**
     * 通知任务列表查询
     * @param reqBO 参数
     *              taskCode 任务编号 模糊,
     *              taskName 任务名称 模糊,
     *              sendChannelId 发送通道id 精确,
     *              sendModel 发送策略 精确,
     *              appName 应用名称 模糊,
     *              taskState 任务状态 精确
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("qryTaskPageList")
    GeminiTaskPageQryRspBO qryTaskPageList(@RequestBody GeminiTaskPageQryReqBO reqBO);

    /**
     * 通知任务信息查询
     * @param reqBO 参数
     *              id 任务id，用于查询该数据
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("qryTaskDetails")
    GeminiTaskDetailsQryRspBO qryTaskDetails (@RequestBody GeminiTaskDetailsQryReqBO reqBO);

}
