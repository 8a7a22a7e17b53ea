/*
 * REST controller under /gemini/popupMessage with two read-only POST endpoints, a paged list and a
 * single detail. Both forward their JSON body to the same injected popup query service and return
 * its response.
 */
package com.zenronix.gemini.controller;

import com.zenronix.gemini.api.GeminiPopupMessageQryService;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessagePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessagePageQryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 弹窗接口
 **/
@RequestMapping("/gemini/popupMessage")
@RestController
public class GeminiPopupMessageController {

    /**
     * This is the single dependency, assigned only through the constructor.
     */
    private GeminiPopupMessageQryService geminiPopupMessageQryService;

    public GeminiPopupMessageController(GeminiPopupMessageQryService geminiPopupMessageQryService) {
        this.geminiPopupMessageQryService = geminiPopupMessageQryService;
    }

    /**
     * 查询弹窗信息列表
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryPopupMessagePageList")
    public GeminiPopupMessagePageQryRspBO getPageList(@RequestBody GeminiPopupMessagePageQryReqBO reqBO) {
        // The Java method name differs from the mapped path; clients call
        // /qryPopupMessagePageList.
        return geminiPopupMessageQryService.getPageList(reqBO);
    }

    /**
     * 查询弹窗详情
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryPopupMessageDetail")
    public GeminiPopupMessageDetailQryRspBO getDetail(@RequestBody GeminiPopupMessageDetailQryReqBO reqBO) {
        // The body passes through unchanged, and the service chooses which popup to return.
        return geminiPopupMessageQryService.getDetail(reqBO);
    }
}
