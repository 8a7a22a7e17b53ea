/*
 * Shared fixtures for the task tests: helpers write a type, two variables and a template straight
 * into the database, then build a task add request around them and post it to /gemini/task. Every
 * code and name gets this instance's tag, so rows from other tests do not match the look-ups,
 * which use queryForObject and need exactly one row. Calling template() twice on one instance
 * would insert two templates named tpl plus the tag and make its look-up throw.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Fixtures of the task tests: a type, a template with two variables, and a task add request.
 */
abstract class TaskBaseTest extends GeminiTestSupport {

    static final String TASK = "/gemini/task/";

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * For example, a nanoTime of 123 gives K123, so type("page") writes the code pageK123.
     */
    protected final String tag = "K" + System.nanoTime();

    protected Long type(String code) {
        jdbc.update("insert into GEMINI_TYPE (type_code, type_name, module_code, module_name, status) values (?, ?, 'GEMINI', '通知中心', 1)",
                code + tag, code);
        return jdbc.queryForObject("select type_id from GEMINI_TYPE where type_code = ?", Long.class, code + tag);
    }

    protected Long variable(String code) {
        jdbc.update("insert into GEMINI_VARIABLE (variable_code, variable_name, module_code, module_name, status) values (?, ?, 'GEMINI', '通知中心', 1)",
                code + tag, "名" + code);
        return jdbc.queryForObject("select variable_id from GEMINI_VARIABLE where variable_code = ?", Long.class, code + tag);
    }

    /** A template whose content names two variables by id. */
    protected Long template() {
        Long a = variable("a");
        Long b = variable("b");
        jdbc.update("insert into GEMINI_TEMPLATE (template_name, module_code, module_name, message_title, message_content, create_way, status)"
                + " values (?, 'GEMINI', '通知中心', ?, ?, 1, 1)", "tpl" + tag, "标题*{" + a + "}", "内容*{" + a + "}*{" + b + "}");
        Long id = jdbc.queryForObject("select template_id from GEMINI_TEMPLATE where template_name = ?", Long.class, "tpl" + tag);
        jdbc.update("insert into GEMINI_REL_TEMPLATE_VARIABLE (template_id, variable_id, status) values (?, ?, 1), (?, ?, 1)", id, a, id, b);
        return id;
    }

    /** Add request of a task based on the template, with one receiver. */
    protected JSONObject task(String name, Long typeId, Long templateId) {
        JSONObject req = new JSONObject();
        req.put("taskName", name + tag);
        req.put("typeId", typeId);
        // sendType is a JSON array held in a string, naming channels 11, 21 and 31.
        req.put("sendType", "[\"11\",\"21\",\"31\"]");
        req.put("executeWay", 1);
        req.put("messageCreatePattern", 1);
        req.put("templateId", templateId);
        req.put("isPopup", 0);
        req.put("moduleCode", "GEMINI");
        req.put("moduleName", "通知中心");
        // Tasks start at status 5; the status tests move them to 1.
        req.put("status", 5);
        req.put("taskReceiverList", JSONArray.parseArray("[{\"receiverType\":1,\"receiverId\":\"1001\"}]"));
        return req;
    }

    protected void withAll(JSONObject req) {
        req.put("thirdPartyTemplateId", "SMS_" + tag);
        req.put("thirdPartyEmailTemplateId", "MAIL_" + tag);
        req.put("taskConditionList", JSONArray.parseArray("[{\"conditionFormula\":\"1 > 0\",\"conditionCodeList\":[\"C1\",\"C2\"]}]"));
    }

    /** Adds the task through the route and gives back its id. */
    protected Long add(JSONObject req) {
        assertEquals("0000", post(TASK + "addTaskInfo", req).getString("respCode"));
        // Rows at status 4 are skipped, so a task marked 4 under the same name does not clash.
        return jdbc.queryForObject("select task_id from GEMINI_TASK where task_name = ? and status != 4", Long.class,
                req.getString("taskName"));
    }

    /** Adds two tasks of the type on one template and takes the second off it; returns the second's id. */
    protected Long addTwoTasksSecondWithoutTemplate(Long typeId) {
        Long template = template();
        add(task("在", typeId, template));
        Long gone = add(task("缺", typeId, template));
        // template_id 0 is written directly, bypassing the routes, so the second task points at no
        // created template.
        jdbc.update("update GEMINI_TASK set template_id = 0 where task_id = ?", gone);
        return gone;
    }

    protected JSONObject details(Long taskId) {
        return post(TASK + "qryTaskDetails", "{\"taskId\":" + taskId + "}");
    }
}
