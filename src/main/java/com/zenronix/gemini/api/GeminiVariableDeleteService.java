package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDeleteRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 变量删除接口
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiVariableDeleteService")
@FeignClient("gemini-service")
public interface GeminiVariableDeleteService {

    /**
     * 删除方法,标记删除
     * 获取未启用列表信息,获取名称和对应id
     * @param reqBO 参数
     *              id 主键,列表传值
     * @return rspBO
     * @请求方法: post
     * @拆分标识:未拆分
     * @数据格式: json
     */
    @PostMapping("delete")
    GeminiVariableDeleteRspBO delete(@RequestBody GeminiVariableDeleteReqBO reqBO);
}
