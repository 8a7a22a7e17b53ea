package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDetailsQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询目标消息模版的详情服务
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateDetailsQryService")
@FeignClient("gemini-service")
public interface GeminiTemplateDetailsQryService {

    /**
     * 查询目标消息模版的详情
     * @param reqBO 参数
     *              id 自动生成,
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("qryTemplateDetails")
    GeminiTemplateDetailsQryRspBO qryTemplateDetails(@RequestBody GeminiTemplateDetailsQryReqBO reqBO);
}
