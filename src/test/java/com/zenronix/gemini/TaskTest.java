/*
 * Checks the /gemini/task routes for adding, reading, listing, editing, changing status, copying
 * and deleting tasks. Each test builds its rows with TaskBaseTest's helpers, posts through add()
 * or straight to a route, and reads the result back through details() or SQL. Codes other than
 * 0000 are asserted where the route is expected to refuse the call.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Task routes of /gemini/task (add, details, page list, edit, status, copy, delete).
 */
class TaskTest extends TaskBaseTest {

    @Test
    void addedTaskShowsStoredConditionCodesAndBothTemplateIds() {
        JSONObject req = task("全", type("all"), template());
        withAll(req);
        // add returns the new id, which details posts to qryTaskDetails.
        JSONObject rsp = details(add(req));
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(Arrays.asList("C1", "C2"), rsp.getJSONObject("taskConditionData").getJSONArray("conditionCodeList"));
        // Details spell the SMS id with a lowercase p (thirdpartyTemplateId) and the email id with
        // a capital P.
        assertEquals("SMS_" + tag, rsp.getString("thirdpartyTemplateId"));
        assertEquals("MAIL_" + tag, rsp.getString("thirdPartyEmailTemplateId"));
        assertEquals("1001", rsp.getJSONArray("taskReceiverList").getJSONObject(0).getString("receiverId"));
    }

    @Test
    void addWithoutRequiredFieldCarriesErrorCode() {
        JSONObject req = task("缺", type("miss"), template());
        // Without moduleName the add is refused with 1002, so the route is called directly; add()
        // would fail its own 0000 check.
        req.remove("moduleName");
        assertEquals("1002", post(TASK + "addTaskInfo", req).getString("respCode"));
    }

    @Test
    void detailsOfTaskWithoutConditionsAndTemplateIds() {
        JSONObject rsp = details(add(task("简", type("bare"), template())));
        assertEquals("0000", rsp.getString("respCode"));
        // A task added without withAll has neither condition data nor an SMS template id.
        assertNull(rsp.get("taskConditionData"));
        assertNull(rsp.get("thirdpartyTemplateId"));
    }

    @Test
    void twoTasksOnOneTemplateEachShowTheirOwnDetails() {
        // Both tasks share one template, and each must still show both third-party ids of its own.
        Long template = template();
        JSONObject first = task("甲", type("one"), template);
        withAll(first);
        Long firstId = add(first);
        JSONObject second = task("乙", type("two"), template);
        withAll(second);
        Long secondId = add(second);
        for (Long id : Arrays.asList(firstId, secondId)) {
            JSONObject rsp = details(id);
            assertEquals("0000", rsp.getString("respCode"));
            assertEquals("SMS_" + tag, rsp.getString("thirdpartyTemplateId"));
            assertEquals("MAIL_" + tag, rsp.getString("thirdPartyEmailTemplateId"));
        }
    }

    @Test
    void pageListPagedAndWhole() {
        Long typeId = type("page");
        Long template = template();
        add(task("页一", typeId, template));
        add(task("页二", typeId, template));
        // Page 1 with size 1 gives one row, while recordsTotal counts both tasks.
        JSONObject data = post(TASK + "qryTaskPageList", "{\"pageNo\":1,\"pageSize\":1,\"typeId\":" + typeId + "}").getJSONObject("data");
        assertEquals(2, data.getIntValue("recordsTotal"));
        assertEquals(1, data.getJSONArray("rows").size());
        // pageNo and pageSize of -1 return every row in one page.
        data = post(TASK + "qryTaskPageList", "{\"pageNo\":-1,\"pageSize\":-1,\"typeId\":" + typeId + "}").getJSONObject("data");
        assertEquals(2, data.getJSONArray("rows").size());
        // Rows carry their template's content, with variable ids shown by name, and the send-type names.
        JSONObject row = data.getJSONArray("rows").getJSONObject(0);
        assertEquals("内容*{名a}*{名b}", row.getString("messageContent"));
        // sendTypeDesc holds one name for each of the three channels, joined by full-width commas.
        assertEquals("站内信，阿里云短信，邮箱", row.getString("sendTypeDesc"));
    }

    @Test
    void pageListKeepsRowWhoseTemplateIsGone() {
        Long typeId = type("tplgone");
        Long gone = addTwoTasksSecondWithoutTemplate(typeId);
        JSONArray rows = post(TASK + "qryTaskPageList", "{\"pageNo\":1,\"pageSize\":10,\"typeId\":" + typeId + "}")
                .getJSONObject("data").getJSONArray("rows");
        assertEquals(2, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // The task left with template_id 0 has a null messageContent, while the other shows
            // the template text.
            assertEquals(row.getLong("taskId").equals(gone) ? null : "内容*{名a}*{名b}", row.getString("messageContent"));
            assertEquals("站内信，阿里云短信，邮箱", row.getString("sendTypeDesc"));
        }
    }

    @Test
    void editReplacesNameAndReceivers() {
        JSONObject req = task("编", type("edit"), template());
        Long id = add(req);
        req.put("taskId", id);
        req.put("taskName", "改" + tag);
        // The new list holds one receiver, type 0 with id 9, which details must show first.
        req.put("taskReceiverList", JSONArray.parseArray("[{\"receiverType\":0,\"receiverId\":\"9\"}]"));
        assertEquals("0000", post(TASK + "updateTaskInfo", req).getString("respCode"));
        JSONObject rsp = details(id);
        assertEquals("改" + tag, rsp.getString("taskName"));
        assertEquals("9", rsp.getJSONArray("taskReceiverList").getJSONObject(0).getString("receiverId"));
    }

    @Test
    void statusOpensOnceThenRefuses() {
        Long id = add(task("开", type("open"), template()));
        String body = "{\"taskId\":" + id + ",\"status\":1}";
        assertEquals("0000", post(TASK + "updateTaskStatus", body).getString("respCode"));
        assertEquals(1, details(id).getIntValue("status"));
        // Opening a task that is already open is refused with 1006.
        assertEquals("1006", post(TASK + "updateTaskStatus", body).getString("respCode"));
    }

    @Test
    void copyKeepsTemplateIdsAndConditions() {
        JSONObject req = task("源", type("copy"), template());
        withAll(req);
        Long id = add(req);
        // Status 3 is set directly, so the copy is made from a task in that state.
        jdbc.update("update GEMINI_TASK set status = 3 where task_id = ?", id);
        JSONObject source = details(id);
        // The copy request is built from the details, as a client does.
        JSONObject copy = task("源", source.getLong("typeId"), source.getLong("templateId"));
        copy.put("taskId", id);
        copy.put("thirdpartyTemplateId", source.getString("thirdpartyTemplateId"));
        // The condition data from the details is sent back as a one-element taskConditionList.
        copy.put("taskConditionList", Arrays.asList(source.getJSONObject("taskConditionData")));
        assertEquals("0000", post(TASK + "duplicateTaskInfo", copy).getString("respCode"));
        // The copy may get a suffix after the source name, so it is found by that prefix and by an
        // id different from the source.
        Long copyId = jdbc.queryForObject("select task_id from GEMINI_TASK where task_name like ? and task_id != ?", Long.class,
                "源" + tag + "%", id);
        JSONObject rsp = details(copyId);
        // The copy starts at status 5 and keeps both ids and the condition codes, though the
        // request named only the SMS id.
        assertEquals(5, rsp.getIntValue("status"));
        assertEquals("SMS_" + tag, rsp.getString("thirdpartyTemplateId"));
        assertEquals("MAIL_" + tag, rsp.getString("thirdPartyEmailTemplateId"));
        assertEquals(Arrays.asList("C1", "C2"), rsp.getJSONObject("taskConditionData").getJSONArray("conditionCodeList"));
    }

    @Test
    void deleteMarksDraftDeleted() {
        Long id = add(task("删", type("del"), template()));
        assertEquals("0000", post(TASK + "deleteTaskInfo", "{\"taskId\":" + id + "}").getString("respCode"));
        // Deletion sets status 4 on the row instead of removing it, and details then answer 5001.
        assertEquals(4, jdbc.queryForObject("select status from GEMINI_TASK where task_id = ?", Integer.class, id));
        assertEquals("5001", details(id).getString("respCode"));
    }
}
