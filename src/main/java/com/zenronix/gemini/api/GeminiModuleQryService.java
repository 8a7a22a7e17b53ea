package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiModuleQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 基础支撑通知模块的查询
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiModuleQryService")
@FeignClient("gemini-service")
public interface GeminiModuleQryService {

    /**
     * 创建缓存
     * 首次从Redis获取,获取不为空则赋值,否则查询库中数据,将其赋值给返回值,并且将其保存到Redis中
     * @return rspBO
     * @请求方法: post
     * @接口描述：如遇返参出现返回值拆成多个字段，请将字段名修改为JSON格式，并加一级ext,例子如下
     * public class CommOrderInfoBO {
     * String newBuyAppCode;
     * RspBO ext;
     * }
     */
    @PostMapping("qryModuleByCache")
    GeminiModuleQryRspBO qryModuleByCache();
}
