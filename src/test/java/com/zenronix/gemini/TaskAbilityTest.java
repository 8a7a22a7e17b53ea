/*
 * Exercises the task add, edit, query and duplicate ability routes, reusing TaskBaseTest's
 * fixtures for the type, the template and the add request. addByAbility posts the add call and
 * then finds the new task id by its name among rows whose status is not 4. Each test's names must
 * therefore be unique, which the tag suffix ensures.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Task routes of the ability services under /GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.
 */
class TaskAbilityTest extends TaskBaseTest {

    private static final String ADD = ABILITY + "GeminiTaskAddService/";
    private static final String EDIT = ABILITY + "GeminiTaskEditService/";
    private static final String QRY = ABILITY + "GeminiTaskQryService/";

    private Long addByAbility(JSONObject req) {
        assertEquals("0000", post(ADD + "addTask", req).getString("respCode"));
        // queryForObject needs exactly one live row with that name; a second add under the same
        // name would make it throw.
        return jdbc.queryForObject("select task_id from GEMINI_TASK where task_name = ? and status != 4", Long.class,
                req.getString("taskName"));
    }

    @Test
    void addStoresReceiversAndConditionsAndDetailsShowThem() {
        JSONObject req = task("能", type("add"), template());
        withAll(req);
        JSONObject rsp = post(QRY + "qryTaskDetails", "{\"taskId\":" + addByAbility(req) + "}");
        assertEquals("0000", rsp.getString("respCode"));
        // Details show the template content with each variable id replaced by that variable's
        // name, here 名a and 名b.
        assertEquals("内容*{名a}*{名b}", rsp.getString("messageContent"));
        assertEquals(Arrays.asList("C1", "C2"), rsp.getJSONObject("taskConditionData").getJSONArray("conditionCodeList"));
        assertEquals("1001", rsp.getJSONArray("taskReceiverList").getJSONObject(0).getString("receiverId"));
    }

    @Test
    void pageList() {
        Long typeId = type("page");
        addByAbility(task("页", typeId, template()));
        JSONObject rsp = post(QRY + "qryTaskPageList", "{\"pageNo\":1,\"pageSize\":10,\"typeId\":" + typeId + "}");
        assertEquals(1, rsp.getJSONObject("data").getIntValue("recordsTotal"));
    }

    @Test
    void editThenStatus() {
        JSONObject req = task("改", type("edit"), template());
        Long id = addByAbility(req);
        req.put("taskId", id);
        req.put("remark", "已改");
        assertEquals("0000", post(EDIT + "editTaskInfo", req).getString("respCode"));
        assertEquals("已改", jdbc.queryForObject("select remark from GEMINI_TASK where task_id = ?", String.class, id));
        assertEquals("0000", post(EDIT + "editTaskStatus", "{\"taskId\":" + id + ",\"status\":1,\"callWay\":\"1\"}").getString("respCode"));
        // Setting the same status a second time answers 1006 instead of 0000.
        assertEquals("1006", post(EDIT + "editTaskStatus", "{\"taskId\":" + id + ",\"status\":1,\"callWay\":\"1\"}").getString("respCode"));
    }

    @Test
    void duplicateOfSuspendedTaskKeepsBothThirdPartyTemplateIds() {
        JSONObject req = task("复", type("dup"), template());
        req.put("thirdPartyTemplateId", "SMS_" + tag);
        req.put("thirdPartyEmailTemplateId", "MAIL_" + tag);
        // The original task is added at status 0, and the duplicate route is called on it in that
        // state.
        req.put("status", 0);
        Long id = addByAbility(req);
        req.put("taskId", id);
        req.put("taskName", "复本" + tag);
        req.remove("thirdPartyTemplateId");
        req.remove("thirdPartyEmailTemplateId");
        // The duplicate request carries only the lowercase thirdpartyTemplateId, yet the copy is
        // expected to have both codes; with order by 1, MAIL_ sorts before SMS_.
        req.put("thirdpartyTemplateId", "SMS_" + tag);
        assertEquals("0000", post(ADD + "duplicateTask", req).getString("respCode"));
        assertEquals(Arrays.asList("MAIL_" + tag, "SMS_" + tag), jdbc.queryForList("select r.third_template_code from GEMINI_REL_TEMPLATE r"
                + " join GEMINI_TASK t on t.task_id = r.task_id where t.task_name = ? order by 1", String.class, "复本" + tag));
    }
}
