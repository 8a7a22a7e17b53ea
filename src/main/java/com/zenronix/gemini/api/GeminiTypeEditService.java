package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTypeEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeEditRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发送类型编辑接口
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTypeEditService")
@FeignClient("gemini-service")
public interface GeminiTypeEditService {
    /**
     * 消息类型修改接口
     * 入参:
     *      id 主键id,
     *      sendTypeId 类型ID,
     *      sendTypeName 类型名称,
     *      sendChannelId 发送通道id,可通过list获取
     *      sendChannelName 发送通道名称,
     *      sendRules 发送规则描述,
     *      typeState 类型状态,0停用/1启用,传值需保持原值传值,
     *      remarks 备注,
     *      typeCode 类型代码,
     * @param reqBO
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("editType")
    GeminiTypeEditRspBO editType(@RequestBody GeminiTypeEditReqBO reqBO) ;

}
