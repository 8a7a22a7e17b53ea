/*
 * REST controller under /gemini/innerMessage for in-site messages. It splits the work by kind of
 * operation: list, details and count go to the query service, status edits and the bodiless change
 * call go to the edit service, and data clearing goes to a separate clear service. Each handler is
 * a single delegation that returns the service's response object as is. The three final fields are
 * set once in the constructor and shared by all requests.
 */
package com.zenronix.gemini.controller;

import com.zenronix.gemini.api.GeminiDataClearService;
import com.zenronix.gemini.api.GeminiInnerMessageEditService;
import com.zenronix.gemini.api.GeminiInnerMessageQryService;
import com.zenronix.gemini.web.api.bo.GeminiDataClearReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDataClearRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDetailsReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDetailsRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageEditStatusRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageNumQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageNumQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessagePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessagePageQryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 站内信接口
 **/
@RestController
@RequestMapping("/gemini/innerMessage")
public class GeminiInnerMessageController {

    /**
     * The fields are final, so the references cannot be swapped after construction, and concurrent
     * requests use the same service instances.
     */
    private final GeminiInnerMessageQryService geminiInnerMessageQryService;
    private final GeminiInnerMessageEditService geminiInnerMessageEditService;
    private final GeminiDataClearService geminiDataClearService;

    public GeminiInnerMessageController(GeminiInnerMessageQryService geminiInnerMessageQryService, GeminiInnerMessageEditService geminiInnerMessageEditService, GeminiDataClearService geminiDataClearService) {
        this.geminiInnerMessageQryService = geminiInnerMessageQryService;
        this.geminiInnerMessageEditService = geminiInnerMessageEditService;
        this.geminiDataClearService = geminiDataClearService;
    }

    /**
     * 查询消息站内信列表
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryInnerMessagePageList")
    public GeminiInnerMessagePageQryRspBO qryInnerMessagePageList(@RequestBody GeminiInnerMessagePageQryReqBO reqBO) {
        // Paging parameters travel inside the body and are read by the service, not here.
        return geminiInnerMessageQryService.qryInnerMessagePageList(reqBO);
    }

    /**
     * 消息详情
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryInnerMessageDetails")
    public GeminiInnerMessageDetailsRspBO qryInnerMessageDetails(@RequestBody GeminiInnerMessageDetailsReqBO reqBO) {
        // Details use the same query service as the list, and the body is forwarded unchanged.
        return geminiInnerMessageQryService.qryInnerMessageDetails(reqBO);
    }

    /**
     * 消息数量
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryInnerMessageCount")
    public GeminiInnerMessageNumQryRspBO qryInnerMessageCount(@RequestBody GeminiInnerMessageNumQryReqBO reqBO) {
        // This returns a count response object rather than a list, built by the same query
        // service.
        return geminiInnerMessageQryService.qryInnerMessageCount(reqBO);
    }

    /**
     * 编辑站内信状态
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/editInnerMessageStatus")
    public GeminiInnerMessageEditStatusRspBO editInnerMessageStatus(@RequestBody GeminiInnerMessageEditStatusReqBO reqBO) {
        // The status change is sent to the edit service exactly as the client sent it, with no
        // fields forced here, unlike the task status endpoint.
        return geminiInnerMessageEditService.editInnerMessageStatus(reqBO);
    }

    /**
     * 更新站内信
     *
     * @return
     */
    @PostMapping("/changeInnerMessage")
    public GeminiInnerMessageEditStatusRspBO changeInnerMessage() {
        // This takes no body and reuses the status-edit response type, so its result has the same
        // shape as editInnerMessageStatus.
        return geminiInnerMessageEditService.changeInnerMessage();
    }

    /**
     * 清理数据
     *
     * @param reqBo
     * @return
     */
    @PostMapping("/clearData")
    public GeminiDataClearRspBO clearData(@RequestBody GeminiDataClearReqBO reqBo) {
        // Clearing is handled by its own service, not the message edit service, and the body
        // carries whatever selects the data to clear.
        return geminiDataClearService.dealData(reqBo);
    }

}
