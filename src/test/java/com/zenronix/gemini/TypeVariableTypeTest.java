/*
 * Drives the notification-type routes over HTTP against the running application and the test
 * database: adding, paged listing, detail, editing, deleting and two refusal cases. Each test
 * builds codes and module names from its own run suffix so rows left from earlier runs do not
 * match its filters. The helpers post JSON, unwrap the data object of list answers and look up a
 * type's id by its code, and one test writes a task row straight into the database to set up a
 * type that is in use.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * The five send-type routes, each through the running application.
 */
class TypeVariableTypeTest extends GeminiTestSupport {

    /**
     * Base-36 of the current nanosecond clock, e.g. 1000000 becomes "lfls"; JUnit Jupiter makes a
     * new instance per test method by default, so each test gets its own suffix.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A null code stays in the map, but fastjson leaves null values out of the JSON by default, so
     * typeCode is then absent from the body.
     */
    private JSONObject addType(String code, Object module) {
        Map<String, Object> body = new HashMap<>();
        body.put("typeCode", code);
        body.put("typeName", "名称" + code);
        body.put("moduleCode", module);
        body.put("moduleName", "模块");
        body.put("status", 1);
        return post(ABILITY + "GeminiAddTypeService/addType", body);
    }

    private JSONObject list(Map<String, Object> body) {
        return post(ABILITY + "GeminiTypeListService/getList", body).getJSONObject("data");
    }

    /**
     * Takes the first row of the first page; with no matching row it throws instead of returning
     * null.
     */
    private Long typeId(String code) {
        Map<String, Object> body = new HashMap<>();
        body.put("typeCode", code);
        body.put("pageNo", 1);
        body.put("pageSize", 10);
        return list(body).getJSONArray("rows").getJSONObject(0).getLong("typeId");
    }

    /**
     * Two types share one module, so a page size of 1 returns one row while both total counts
     * still report 2; status 1 comes back as its text label.
     */
    @Test
    void addTypeThenListPagesByOne() {
        String module = "M" + run;
        assertEquals("0000", addType("a_" + run, module).getString("respCode"));
        assertEquals("0000", addType("b_" + run, module).getString("respCode"));
        Map<String, Object> body = new HashMap<>();
        body.put("moduleCode", module);
        body.put("pageNo", 1);
        body.put("pageSize", 1);
        JSONObject data = list(body);
        assertEquals(1, data.getJSONArray("rows").size());
        assertEquals(2, data.getIntValue("recordsTotal"));
        assertEquals(2, data.getIntValue("total"));
        assertEquals("启用", data.getJSONArray("rows").getJSONObject(0).getString("status"));
    }

    /**
     * A missing type code must be rejected with code 1002 rather than saved.
     */
    @Test
    void addTypeWithoutCodeIsRefused() {
        JSONObject rsp = addType(null, "M" + run);
        assertEquals("1002", rsp.getString("respCode"));
    }

    @Test
    void detailEditAndDelete() {
        String code = "c_" + run;
        addType(code, "M" + run);
        Long id = typeId(code);
        assertNotNull(id);

        Map<String, Object> edit = new HashMap<>();
        edit.put("typeId", id);
        edit.put("typeName", "改名");
        assertEquals("0000", post(ABILITY + "GeminiTypeEditService/editType", edit).getString("respCode"));

        Map<String, Object> key = new HashMap<>();
        key.put("typeId", id);
        JSONObject detail = post(ABILITY + "GeminiTypeQryService/getDetail", key);
        assertEquals("0000", detail.getString("respCode"));
        assertEquals("改名", detail.getString("typeName"));
        assertEquals("启用", detail.getString("status"));
        // An id of -1 matches no type and must return the not-found message.
        assertEquals("通知类型不存在！", post(ABILITY + "GeminiTypeQryService/getDetail", Collections.singletonMap("typeId", -1))
                .getString("respDesc"));

        assertEquals("0000", post(ABILITY + "GeminiTypeDeleteService/delete", key).getString("respCode"));
        Map<String, Object> body = new HashMap<>();
        body.put("typeCode", code);
        body.put("pageNo", 1);
        body.put("pageSize", 10);
        // After deletion the same code filter must find nothing.
        assertEquals(0, list(body).getIntValue("recordsTotal"));
    }

    @Test
    void typeUsedByAnOpenTaskIsNotEdited() {
        String code = "o_" + run;
        addType(code, "M" + run);
        Long id = typeId(code);
        // Written by JDBC to bypass the services; status 1 is the open state in GeminiTaskPO's
        // comment, and that is what makes the type count as in use.
        jdbc.update("insert into GEMINI_TASK (task_name, type_id, module_code, status) values (?, ?, ?, 1)", "任务" + run, id, "M" + run);
        Map<String, Object> edit = new HashMap<>();
        edit.put("typeId", id);
        edit.put("moduleCode", "M" + run);
        edit.put("typeName", "改名");
        assertEquals("当前类型使用中，无法修改", post(ABILITY + "GeminiTypeEditService/editType", edit).getString("respDesc"));
    }
}
