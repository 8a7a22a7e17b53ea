package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeDetailQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发送类型详情查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeQryService")
@FeignClient("gemini-service")
public interface GeminiTypeQryService {

    /**
     * 查看模块的详情
     * 入参 id,
     * @param reqBO
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("getDetail")
    GeminiTypeDetailQryRspBO getDetail(@RequestBody GeminiTypeDetailQryReqBO reqBO);
}
