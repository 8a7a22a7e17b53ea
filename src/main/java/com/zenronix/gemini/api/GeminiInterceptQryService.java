package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiInterceptQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInterceptQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 黑白盒-白盒拦截服务
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiInterceptQryService")
@FeignClient("gemini-service")
public interface GeminiInterceptQryService {

    /**
     * 查询白名单数据
     * @return rspBO
     * @请求方法: post
     * @desc:该接口功能是只做查询拦截使用,
     * @拆分标识:未完成
     * @数据格式: json
     */
    @PostMapping("qryIntercept")
    GeminiInterceptQryRspBO qryIntercept(@RequestBody GeminiInterceptQryReqBO reqBO);

}
