package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiAddTypeReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAddTypeRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 白盒-新增类型
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP",invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiAddTypeService")
@FeignClient("gemini-service")
public interface GeminiAddTypeService {
    /**
     * 新增类型
     * @param reqBO 参数
     * @return rspBO
     */
    @PostMapping("addType")
    GeminiAddTypeRspBO addType(@RequestBody GeminiAddTypeReqBO reqBO);
}
