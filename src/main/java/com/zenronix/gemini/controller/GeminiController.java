/*
 * Spring REST controller under /gemini/internal that turns each POST into one call on one of four
 * constructor-injected services and returns that service's response as the body. The refresh
 * endpoints differ in what they pass on: refreshIntercept sends an empty request, refreshSendType
 * builds a request with fixed filter values, and refreshAccessToken forwards the client's body.
 * pushTaskInfo exposes the same send call as /gemini/task/pushTaskInfo, with the same @Intercept
 * marker. No state is kept beyond the service references.
 */
package com.zenronix.gemini.controller;

import com.zenronix.gemini.annotation.Intercept;
import com.zenronix.gemini.api.GeminiSendAbilityService;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityRspBO;
import com.zenronix.gemini.constants.GeminiDicValue;
import com.zenronix.gemini.web.api.GeminiAccessTokenQryService;
import com.zenronix.gemini.web.api.GeminiInterceptQryService;
import com.zenronix.gemini.web.api.GeminiSendTypeQryService;
import com.zenronix.gemini.web.api.bo.GeminiAccessTokenQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiAccessTokenQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInterceptQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInterceptQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 内部接口方面的api
 */
@RestController
@RequestMapping("/gemini/internal")
public class GeminiController {

    /**
     * Each service reference is assigned only in the constructor, which Spring calls with the
     * matching beans.
     */
    private GeminiInterceptQryService geminiInterceptQryService;
    private GeminiSendTypeQryService geminiSendTypeQryService;
    private GeminiSendAbilityService geminiSendAbilityService;
    private GeminiAccessTokenQryService geminiAccessTokenQryService;

    public GeminiController(GeminiInterceptQryService geminiInterceptQryService, GeminiSendTypeQryService geminiSendTypeQryService, GeminiSendAbilityService geminiSendAbilityService, GeminiAccessTokenQryService geminiAccessTokenQryService) {
        this.geminiInterceptQryService = geminiInterceptQryService;
        this.geminiSendTypeQryService = geminiSendTypeQryService;
        this.geminiSendAbilityService = geminiSendAbilityService;
        this.geminiAccessTokenQryService = geminiAccessTokenQryService;
    }

    /**
     * 刷新拦截
     *
     * @return
     */
    @PostMapping("refreshIntercept")
    public @ResponseBody
    GeminiInterceptQryRspBO refreshIntercept() {
        // The endpoint takes no body, so the query always runs with a freshly built request whose
        // fields keep their defaults.
        return geminiInterceptQryService.qryIntercept(new GeminiInterceptQryReqBO());
    }

    /**
     * 刷新发送服务
     *
     * @return
     */
    @PostMapping("refreshSendType")
    public @ResponseBody
    GeminiSendTypeQryRspBO refreshSendType() {
        // The client cannot pick the filter here: status and sign are always forced to these two
        // constants, unlike /gemini/sendType/qrySendTypeList, where the caller's own request body
        // is used.
        GeminiSendTypeQryReqBO reqBo = new GeminiSendTypeQryReqBO();
        reqBo.setStatus(GeminiDicValue.GEMINI_TYPE_STATUS_ENABLE);
        reqBo.setSign(GeminiDicValue.SIGN_BACK_END);
        return geminiSendTypeQryService.sendTypeListQry(reqBo);
    }

    /**
     * 刷新访问令牌
     *
     * @param reqBO
     * @return
     */
    @PostMapping("refreshAccessToken")
    public @ResponseBody
    GeminiAccessTokenQryRspBO refreshAccessToken(@RequestBody GeminiAccessTokenQryReqBO reqBO) {
        // The body is passed through unchanged, so all checks on it happen inside the service.
        return geminiAccessTokenQryService.qryAccessToken(reqBO);
    }

    /**
     * 发送消息
     *
     * @param reqBo
     * @return
     */
    @PostMapping("/pushTaskInfo")
    @Intercept
    public GeminiSendAbilityRspBO sendMessage(@RequestBody GeminiSendAbilityReqBO reqBo) {
        // No @ResponseBody is needed because @RestController already writes the returned object as
        // the response body.
        return geminiSendAbilityService.sendMessage(reqBo);
    }


}
