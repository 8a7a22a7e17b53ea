package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查看发送类型列表
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeListService")
@FeignClient("gemini-service")
public interface GeminiTypeListService {
    /**
     * 消息类型列表查询
     * 入参:
     *      appName 应用名称, 模糊,
     *      sendChannelId 发送通道, 精确,
     *      typeState 类型状态,精确
     * @param reqBO
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("getList")
    GeminiTypeListRspBO getList(@RequestBody GeminiTypeListReqBO reqBO);
}
