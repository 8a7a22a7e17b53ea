package com.zenronix.gemini.api;

import com.zenronix.gemini.api.bo.GeminiTemplateEditReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditRspBO;
import com.zenronix.gemini.api.bo.GeminiTemplateEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateEditStatusRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 修改消息模版信息服务
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateEditService")
@FeignClient("gemini-service")
public interface GeminiTemplateEditService {

    /**
     * 变更状态，主要做基础数字状态变更
     * @param reqBO 参数
     *              id 自动生成,
     *              templateState 状态,0-未启用 1-启用
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("editTemplateStatus")
    GeminiTemplateEditStatusRspBO editTemplateStatus(@RequestBody GeminiTemplateEditStatusReqBO reqBO);

    /**
     * 修改模板信息服务
     * @param reqBO 参数
     *              id 自动生成,
     *              templateName 模板名称,
     *              isCustomize 是否自定义,0-否 1-是,
     *              templateFormat 模板格式,key:value,
     *              templateType 模板类型,CITY_001(项目号)/PHONE_002(phone号)/ELEMENT_003(要素组)/ORDINARY_004（模板）,
     *              hostType 主机类型,
     *              bizType业务类型,
     *              templateState 状态,0-未启用 1-启用,
     *              remarks 备注
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("editTemplateInfo")
    GeminiTemplateEditRspBO editTemplateInfo(@RequestBody GeminiTemplateEditReqBO reqBO);
}
