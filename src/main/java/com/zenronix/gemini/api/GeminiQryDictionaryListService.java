package com.zenronix.gemini.api;

import com.zenronix.gemini.api.bo.GeminiQryDictionaryListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 翻译返回值为list的类型
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiQryDictionaryListService")
@FeignClient("gemini-service")
public interface GeminiQryDictionaryListService {

    /**
     * 翻译list接口
     * @param reqBO
     *          ruleType 不需要翻译的类型
     * 注意：ruleType可为： EFFECTIVE_RANGE： 下拉框（缓存查询，注意类型关联的下拉框），有效方位和作用方位，翻译时需要根据id翻译，新增保存时返回id，修改时需要返回对应的id
     * @return rspBO
     * @请求方法: post
     * @接口描述：如遇返参出现返回值拆成多个字段，请将字段名修改为JSON格式，并加一级ext,例子如下
     * public class CommOrderInfoBO {
     * String newBuyAppCode;
     * RspBO ext;
     * }
     */
    @PostMapping("getDicList")
    GeminiQryDictionaryListRspBO getDicList(@RequestBody GeminiQryDictionaryListReqBO reqBO);
}
