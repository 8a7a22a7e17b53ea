/*
 * REST controller under /gemini/sendType that lists send services by forwarding a client-supplied
 * filter to the send-type query service.
 */
package com.zenronix.gemini.controller;

import com.zenronix.gemini.web.api.GeminiSendTypeQryService;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 发送服务
 **/
@RestController
@RequestMapping("/gemini/sendType")
public class GeminiSendTypeController {

    private GeminiSendTypeQryService geminiSendTypeQryService;

    public GeminiSendTypeController(GeminiSendTypeQryService geminiSendTypeQryService) {
        this.geminiSendTypeQryService = geminiSendTypeQryService;
    }

    /**
     * 查询发送服务列表
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qrySendTypeList")
    public GeminiSendTypeQryRspBO qrySendTypeList(@RequestBody GeminiSendTypeQryReqBO reqBO) {
        // The caller's status and sign are used as sent, whereas /gemini/internal/refreshSendType
        // always fixes them to constants.
        return geminiSendTypeQryService.sendTypeListQry(reqBO);
    }

}
