package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiVariableAddReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableAddRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 新增变量接口
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiVariableAddService")
@FeignClient("gemini-service")
public interface GeminiVariableAddService {

    /**
     * 变量保存接口
     * @param reqBO
     *                反解字段
     *                variableId 变量ID,
     *                variableName 变量名称,可一次写入多条,用","分隔开,调用接口切分,
     *                variableType 变量类型,从字典获取,
     *                variableState 变量状态,0未启用/1启用,
     *                variableFormat 变量格式,从字典获取,
     *                variableFormatText 变量格式描述,
     *                noticeModelId 通知模块id从字典获取,
     *                foreignLabelObj 关联变量对象,{name:变量名称,value:变量标签},从变量获取,
     *                foreignLabel 关联变量标签,
     *                remarks 备注
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("addVariable")
    GeminiVariableAddRspBO addVariable(@RequestBody GeminiVariableAddReqBO reqBO);

}
