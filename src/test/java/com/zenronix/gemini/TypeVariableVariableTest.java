package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The five variable routes, the in-use refusal and the missing-field path.
 */
class TypeVariableVariableTest extends GeminiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    private final String run = Long.toString(System.nanoTime(), 36);

    private JSONObject addVariable(String code, String module) {
        Map<String, Object> body = new HashMap<>();
        body.put("variableCode", code);
        body.put("variableName", "变量" + code);
        body.put("moduleCode", module);
        body.put("moduleName", "模块");
        body.put("status", 1);
        return post(ABILITY + "GeminiVariableAddService/addVariable", body);
    }

    private JSONObject page(String key, Object value, int size) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        body.put("pageNo", 1);
        body.put("pageSize", size);
        return post(ABILITY + "GeminiVariableQryService/getPage", body).getJSONObject("data");
    }

    private Long variableId(String code) {
        return page("variableCode", code, 10).getJSONArray("rows").getJSONObject(0).getLong("variableId");
    }

    private JSONObject edit(Long id, String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("variableId", id);
        body.put("variableName", name);
        return post(ABILITY + "GeminiVariableEditService/edit", body);
    }

    @Test
    void addVariableThenPageByOne() {
        String module = "M" + run;
        assertEquals("0000", addVariable("a_" + run, module).getString("respCode"));
        assertEquals("0000", addVariable("b_" + run, module).getString("respCode"));
        JSONObject data = page("moduleCode", module, 1);
        assertEquals(1, data.getJSONArray("rows").size());
        assertEquals(2, data.getIntValue("recordsTotal"));
        assertEquals(2, data.getIntValue("total"));
    }

    @Test
    void detailEditAndDelete() {
        String code = "c_" + run;
        addVariable(code, "M" + run);
        Long id = variableId(code);
        assertEquals("0000", edit(id, "改名" + run).getString("respCode"));

        Map<String, Object> key = new HashMap<>();
        key.put("variableId", id);
        JSONObject detail = post(ABILITY + "GeminiVariableQryService/getDetail", key);
        assertEquals("改名" + run, detail.getString("variableName"));
        assertEquals("启用", detail.getString("status"));
        detail = post(ABILITY + "GeminiVariableQryService/getDetail", Collections.singletonMap("variableId", -1));
        assertEquals("0000", detail.getString("respCode"));
        assertNull(detail.get("variableName"));

        assertEquals("0000", post(ABILITY + "GeminiVariableDeleteService/delete", key).getString("respCode"));
        assertEquals(0, page("variableCode", code, 10).getIntValue("recordsTotal"));
    }

    @Test
    void editWithoutIdIsRefused() {
        assertEquals("6012", edit(null, "x").getString("respCode"));
    }

    @Test
    void variableHeldByOneTaskIsRefused() {
        String code = "d_" + run;
        addVariable(code, "M" + run);
        Long id = variableId(code);
        long templateId = System.currentTimeMillis();
        jdbc.update("insert into GEMINI_REL_TEMPLATE_VARIABLE (template_id, variable_id, status) values (?, ?, 1)", templateId, id);
        jdbc.update("insert into GEMINI_TASK (task_name, template_id, status) values (?, ?, 1)", "任务" + run, templateId);

        JSONObject rsp = edit(id, "改名");
        assertEquals("8888", rsp.getString("respCode"));
        assertTrue(rsp.getString("respDesc").contains("任务"));
        Map<String, Object> key = new HashMap<>();
        key.put("variableId", id);
        assertEquals("8888", post(ABILITY + "GeminiVariableDeleteService/delete", key).getString("respCode"));
        jdbc.update("delete from GEMINI_TASK where template_id = ?", templateId);
        jdbc.update("delete from GEMINI_REL_TEMPLATE_VARIABLE where template_id = ?", templateId);
    }
}
