package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryReqBO;
import com.zenronix.gemini.api.bo.GeminiSendTypeQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询通过发送通道获取下级发送类型数据列表
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiSendTypeQryService")
@FeignClient("gemini-service")
public interface GeminiSendTypeQryService {

    /**
     * 查询
     * 查看json格式
     * @param reqBO
     *          sendChannelId 发送通道id
     * @return rspBO
     * @请求方法: post
     * @数据格式: json
     */
    @PostMapping("sendTypeListQry")
    GeminiSendTypeQryRspBO sendTypeListQry(@RequestBody GeminiSendTypeQryReqBO reqBO);

}
