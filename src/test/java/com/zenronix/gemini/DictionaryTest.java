/*
 * Checks dictionary, module and send-type lookups through both the /gemini routes and the ABILITY
 * service routes, against the dictionary rows of the test database. Known groups must give their
 * row counts and code-to-name values, and unknown groups must give empty rows. Missing codes get
 * error respCodes that differ by route. Module lookups read the platform cache key, and send-type
 * listing writes its result to the cache.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Dictionary, module and send-type routes.
 */
class DictionaryTest extends GeminiTestSupport {

    @Autowired
    private CacheClient cacheClient;

    /**
     * The key name comes from configuration, so the test writes the same key the module service
     * reads.
     */
    @Value("${platform.enable.cache.key}")
    private String moduleKey;

    @Test
    void queryDicByPCodeGivesTheRowsOfOneGroup() {
        JSONObject rsp = post("/gemini/dic/queryDicByPCode", "{\"pCode\":\"TYPE_STATUS\"}");
        assertEquals("0000", rsp.getString("respCode"));
        // An unknown group still answers 0000, with an empty rows list rather than an error.
        assertEquals(2, rsp.getJSONArray("rows").size());
        JSONObject none = post("/gemini/dic/queryDicByPCode", "{\"pCode\":\"NO_SUCH_GROUP\"}");
        assertEquals("0000", none.getString("respCode"));
        assertEquals(0, none.getJSONArray("rows").size());
    }

    @Test
    void missingPCodeIsRefused() {
        // Each route answers a missing code with its own respCode: 8888 for an empty pCode, 1002
        // for absent or empty pCodes.
        assertEquals("8888", post("/gemini/dic/queryDicByPCode", "{\"pCode\":\"\"}").getString("respCode"));
        assertEquals("1002", post("/gemini/dic/queryDicByPCodes", "{}").getString("respCode"));
        assertEquals("1002", post(ABILITY + "GeminiQryDictionaryListService/getDicList", "{\"pCodes\":[]}").getString("respCode"));
    }

    @Test
    void queryDicByPCodesGivesOneMapPerGroup() {
        // data is keyed by group code, and each group maps code to name.
        JSONObject data = post("/gemini/dic/queryDicByPCodes", "{\"pCodes\":[\"TASK_STATUS\",\"EXECUTE_WAY\"]}").getJSONObject("data");
        assertEquals("开启", data.getJSONObject("TASK_STATUS").getString("1"));
        assertEquals("手动", data.getJSONObject("EXECUTE_WAY").getString("0"));
    }

    @Test
    void queryModuleByCacheReadsTheModuleDictionary() {
        JSONObject rsp = post("/gemini/dic/queryModuleByCache", "{}");
        assertEquals("0000", rsp.getString("respCode"));
        assertTrue(rsp.getJSONArray("moduleDataBOList").toJSONString().contains("GEMINI"));
    }

    @Test
    void sendTypesAreGroupedAndCachedForTheBackEnd() {
        JSONObject rsp = post("/gemini/sendType/qrySendTypeList", "{\"status\":1,\"sign\":1}");
        assertEquals("0000", rsp.getString("respCode"));
        // With status 1 and sign 1, the first group returned must be INNER_MESSAGE.
        assertEquals("INNER_MESSAGE", rsp.getJSONArray("sendTypeGroups").getJSONObject(0).getString("groupCode"));
        assertTrue(rsp.getJSONArray("sendTypeList").contains("11"));
        // The cached value is the JSON text of the returned sendTypeList, compared as a string.
        assertEquals(rsp.getJSONArray("sendTypeList").toJSONString(), cacheClient.get("GEMINI_SEND_TYPE_CACHE_KEY"));
    }

    @Test
    void abilityDictionaryRoutes() {
        JSONObject rsp = post(ABILITY + "GeminiDictionaryQryService/getDic", "{\"pCode\":\"MODULE_STATUS\"}");
        assertEquals(2, rsp.getJSONArray("rows").size());
        assertEquals(0, post(ABILITY + "GeminiDictionaryQryService/getDic", "{\"pCode\":\"NO_SUCH_GROUP\"}").getJSONArray("rows").size());
        JSONObject data = post(ABILITY + "GeminiQryDictionaryListService/getDicList", "{\"pCodes\":[\"VARIABLE_STATUS\"]}").getJSONObject("data");
        assertEquals("启用", data.getJSONObject("VARIABLE_STATUS").getString("1"));
    }

    @Test
    void abilityModulesComeFromThePlatformCache() {
        // The cached value is a JSON object from module code to name; here it holds one module,
        // m1.
        cacheClient.set(moduleKey, "{\"m1\":\"Module one\"}");
        JSONObject rsp = post(ABILITY + "GeminiModuleQryService/qryModuleByCache", "{}");
        assertEquals("m1", rsp.getJSONArray("moduleDataBOList").getJSONObject(0).getString("moduleCode"));
        // An empty cached value makes the module route answer 5002 instead of an empty list.
        cacheClient.set(moduleKey, "");
        assertEquals("5002", post(ABILITY + "GeminiModuleQryService/qryModuleByCache", "{}").getString("respCode"));
    }
}
