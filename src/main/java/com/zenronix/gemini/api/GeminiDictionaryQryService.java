package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 翻译类接口(入参为英文,返回值为中文)
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiDictionaryQryService")
@FeignClient("gemini-service")
public interface GeminiDictionaryQryService {

    /**
     * 翻译接口
     * @param reqBO
     *          isTranslate 是否需要翻译（1-不需要 0-需要）
     *          ruleType 不需要翻译的类型
     *          qryType 查询类型(0-单条查询,1-批量查询)
     *          keyValue 需要翻译的根据qryType,可为对象,可为集合
     *          keyValue：为keyValue的值时需要为(keyValue,keyLabel)
     *          keyLabel：为keyValue的Label
     *          ruleType可为：CYCLE,SEND_CHANNEL_TYPE,SEND_MODE,TASK_STATE,SEND_APP_TYPE,TEMPLATE_TYPE,
     *          VARIABLE_TYPE,VARIABLE_STATE,LABEL_TYPE,HOST_TYPE,HOST_STATE,CONNECT_TYPE,SCENE_TYPE,
     *          SCENE_STATE,COMMUNICATION_METHOD,EFFECTIVE_RANGE,RECORD_TYPE,RECORD_SEARCH_TYPE
     * @return rspBO
     * @desc：isTranslate为传值必传,其余均可不传
     * @请求方法: post
     * @数据格式: json
     */
    @PostMapping("getDic")
    GeminiDictionaryQryRspBO getDic(@RequestBody GeminiDictionaryQryReqBO reqBO);
}
