package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiTemplateListQryReqBO;
import com.zenronix.gemini.api.bo.GeminiTemplateListQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplatePageQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 消息模版列表查询服务
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiTemplateListQryService")
@FeignClient("gemini-service")
public interface GeminiTemplateListQryService {


    /**
     * 不分页查询消息模版列表
     * @param reqBO 参数
     *              type 查询类型 0-获取标记数据 1-获取非标记数据
     * @return rspBO
     * @请求方法: post
     * @拆分标识:
     * @数据格式: json
     */
    @PostMapping("qryTemplateList")
    GeminiTemplateListQryRspBO qryTemplateList(@RequestBody GeminiTemplateListQryReqBO reqBO);

    /**
     * 分页查询消息模块列表
     * @param reqBO 参数
     *              templateName 模板名称,模糊,
     *              templateType 模板类型,1：品牌模板,2：短信模板,3：邮件模板,与字典对应/4:要素组
     *              templateState 模板状态,精确
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     * @数据格式: json
     */
    @PostMapping("qryTemplatePageList")
    GeminiTemplatePageQryRspBO qryTemplatePageList(@RequestBody GeminiTemplatePageQryReqBO reqBO);
}
