package com.zenronix.gemini.api;

import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;
import com.zenronix.gemini.bo.GeminiValidateReqBO;
import com.zenronix.gemini.bo.GeminiValidateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 校验方法的接口
 */
@TempServiceInfo(version = "1.0.0", group = "GEMINI_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.GeminiValidateService")
@FeignClient("gemini-service")
public interface GeminiValidateService {

    /**
     * 校验方法
     * 数据格式:
     * {
     *   "appId": [
     *     "!26@phoneNumber@phoneNumber@1026@string@phone@null"
     *   ],
     *   "msisdn": [
     *     "123456789a@string@1",
     *     "0@@@@string@领航"
     *   ],
     *   "ruleId": [
     *     "1",
     *     "2",
     *     "3"
     *   ],
     *   "extData": {
     *     "000": "",
     *     "002": "123456"
     *   }
     * }
     * **/
    @PostMapping("validate")
    GeminiValidateRspBO validate(@RequestBody GeminiValidateReqBO reqBO);

    /**
     * 历史数据查询方法
     * @param reqBO 参数
     *              id 主表id,
     *              pageNum 页码,
     *              pageSize 每页条数
     * @return rspBO
     * @请求方法: post
     * @拆分标识:已完成
     */
    @PostMapping("qryRecordList")
    GeminiValidateRspBO qryRecordList(@RequestBody GeminiRecordDataBO reqBO);
}
