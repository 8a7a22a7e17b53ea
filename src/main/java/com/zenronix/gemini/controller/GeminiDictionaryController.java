/*
 * REST controller under /gemini/dic that exposes dictionary and module lookups. Each of the three
 * POST handlers makes exactly one call on its injected service and returns the result unchanged.
 * Two handlers take a JSON body that is forwarded untouched, and the module query takes no input
 * at all.
 */
package com.zenronix.gemini.controller;

import com.zenronix.gemini.web.api.GeminiDictionaryQryService;
import com.zenronix.gemini.web.api.GeminiModuleQryService;
import com.zenronix.gemini.web.api.GeminiQryDictionaryListService;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiDictionaryQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiModuleQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiQryDictionaryListRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 字典controller
 **/
@RestController
@RequestMapping("/gemini/dic")
public class GeminiDictionaryController {

    private GeminiDictionaryQryService geminiDictionaryQryService;
    private GeminiQryDictionaryListService geminiQryDictionaryListService;
    private GeminiModuleQryService geminiModuleQryService;

    /**
     * Constructor injection assigns the three services, which are the only state this controller
     * holds.
     */
    public GeminiDictionaryController(GeminiDictionaryQryService geminiDictionaryQryService, GeminiQryDictionaryListService geminiQryDictionaryListService, GeminiModuleQryService geminiModuleQryService) {
        this.geminiDictionaryQryService = geminiDictionaryQryService;
        this.geminiQryDictionaryListService = geminiQryDictionaryListService;
        this.geminiModuleQryService = geminiModuleQryService;
    }

    /**
     * 根据上级编码获取子字典
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/queryDicByPCode")
    public GeminiDictionaryQryRspBO queryDicByPCode(@RequestBody GeminiDictionaryQryReqBO reqBO) {
        // Lookup by a single parent code: the body object goes straight to the service, which
        // decides what an empty or unknown code returns.
        return geminiDictionaryQryService.getDic(reqBO);
    }

    /**
     * 根据多个上级编码获取字典
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/queryDicByPCodes")
    public GeminiQryDictionaryListRspBO queryDicByPCodes(@RequestBody GeminiQryDictionaryListReqBO reqBO) {
        // Plural variant of the lookup above, backed by a separate service, so the two endpoints
        // can differ in their behaviour.
        return geminiQryDictionaryListService.getDicList(reqBO);
    }

    /**
     * 查询模块（缓存）
     */
    @PostMapping("/queryModuleByCache")
    public GeminiModuleQryRspBO queryModuleByCache() {
        // No request body is read, and the service method is called with no arguments, so the
        // caller has nothing to vary.
        return geminiModuleQryService.qryModuleByCache();
    }
}
