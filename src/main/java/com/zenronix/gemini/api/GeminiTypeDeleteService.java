package com.zenronix.gemini.api;

import com.zenronix.gemini.api.bo.GeminiTypeDeleteReqBO;
import com.zenronix.gemini.api.bo.GeminiTypeDeleteRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 类型删除接口
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeDeleteService")
@FeignClient("gemini-service")
public interface GeminiTypeDeleteService {

    /**
     * 标记删除接口
     * 入参
     *      id 列表,
     *      需要关联前台弹出提示框
     *      提示框内容应为:不同发送通道数据不能同时删除,请修改删除类型!
     * @param reqBO
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("delete")
    GeminiTypeDeleteRspBO delete(@RequestBody GeminiTypeDeleteReqBO reqBO);
}
