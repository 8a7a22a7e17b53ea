/*
 * Drives the message push, refresh and validate HTTP routes against a shared database and checks
 * what the asynchronous send leaves behind. Each test first seeds a task with task(), which writes
 * variables, a template, their links, the task and any condition and receiver rows, all suffixed
 * with the run key. It then posts a body built by push() and reads the outcome through record(),
 * which polls GEMINI_RECORD, and contents(), which reads the delivered in-site messages. Two tests
 * change bean state by reflection (the aspect's whitelist fields and the manager's channel map)
 * and put it back in finally blocks, so later tests see the usual setup.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.MessageAbleManager;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.annotation.InterceptAspect;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.exception.GeminiBusinessException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The push routes end to end (task, template and variables in the database, the in-site message channel 11), the
 * refresh routes and the validate routes. The user-centre push needs the outside-host stand-in at umc.user.info.url.
 */
class SendTest extends GeminiTestSupport {

    /**
     * Base path of the validate ability service; validateRoutes appends the method name to it.
     */
    private static final String VALIDATE = ABILITY + "GeminiValidateService/";

    /**
     * Suffix that keeps this instance's codes and names apart from other tests' rows in the same
     * database; it is nanoTime in base 36, so a value of 1295 would give "zz".
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private GeminiRecordMapper recordMapper;
    /**
     * Holds the channel map whose entry 11 channelFailureMarksTheRecordFailed swaps out.
     */
    @Autowired
    private MessageAbleManager messageAbleManager;
    /**
     * Its whitelist fields are overwritten by callerOutsideTheWhitelistIsBlocked and reset to
     * empty strings afterwards.
     */
    @Autowired
    private InterceptAspect interceptAspect;

    /** An open task on a template "尊敬的*{name}，订单*{order}已发货" (two bound variables); returns the task id. */
    private long task(String condition, String... receivers) {
        // These variable codes are also the keys push() fills in the data map, so both methods
        // must build them from the same run suffix.
        String name = "sendName" + run, order = "sendOrder" + run;
        jdbc.update("insert into GEMINI_VARIABLE (variable_code, variable_name, status) values (?, '姓名', 1), (?, '订单号', 1)", name, order);
        Long nameId = jdbc.queryForObject("select variable_id from GEMINI_VARIABLE where variable_code = ?", Long.class, name);
        Long orderId = jdbc.queryForObject("select variable_id from GEMINI_VARIABLE where variable_code = ?", Long.class, order);
        // Placeholders carry the variable ids rather than the codes, for example *{17} for an id
        // of 17; the push tests expect them filled from the data values keyed by code.
        String text = "尊敬的*{" + nameId + "}，订单*{" + orderId + "}已发货";
        jdbc.update("insert into GEMINI_TEMPLATE (template_name, message_title, message_content, message_content_html, status)"
                + " values (?, '发货通知', ?, ?, 1)", "send" + run, text, "<p>" + text + "</p>");
        Long templateId = jdbc.queryForObject("select template_id from GEMINI_TEMPLATE where template_name = ?", Long.class, "send" + run);
        // Binds both variables to the template as enabled link rows (status 1).
        jdbc.update("insert into GEMINI_REL_TEMPLATE_VARIABLE (template_id, variable_id, status) values (?, ?, 1), (?, ?, 1)",
                templateId, nameId, templateId, orderId);
        // The task sends only on channel 11, stored as the JSON text ["11"], and its task_code is
        // the value push() sends as taskCode.
        jdbc.update("insert into GEMINI_TASK (task_code, task_name, send_type, execute_way, is_single, template_id, status)"
                + " values (?, '发货', '[\"11\"]', 1, 0, ?, 1)", "SEND" + run, templateId);
        long taskId = jdbc.queryForObject("select task_id from GEMINI_TASK where task_code = ?", Long.class, "SEND" + run);
        // A null condition leaves the task without a condition row; unmetConditionFailsTheRecord
        // passes "amount > 100".
        if (condition != null) {
            jdbc.update("insert into GEMINI_TASK_CONDITION (task_id, condition_formula, status) values (?, ?, 1)", taskId, condition);
        }
        for (String receiver : receivers) {
            // Each receiver is written as "type:id", so "1:1001" becomes type 1 and id "1001"; an
            // entry without a colon throws ArrayIndexOutOfBoundsException here.
            String[] typeAndId = receiver.split(":");
            jdbc.update("insert into GEMINI_TASK_RECEIVER (task_id, receiver_type, receiver_id, status) values (?, ?, ?, 1)",
                    taskId, Integer.valueOf(typeAndId[0]), typeAndId[1]);
        }
        return taskId;
    }

    /**
     * Builds a push request for this run's task: the data map holds both variable values plus
     * amount, which the task condition reads. With no receiver ids the receivers key is left out,
     * as taskPushTakesTheTaskReceiversFromTheUserCentre needs.
     */
    private Map<String, Object> push(String amount, String... receiverIds) {
        Map<String, Object> data = new HashMap<>();
        data.put("sendName" + run, "张三");
        data.put("sendOrder" + run, "NO123");
        data.put("amount", amount);
        Map<String, Object> body = new HashMap<>();
        body.put("taskCode", "SEND" + run);
        body.put("sendType", Arrays.asList("11"));
        body.put("data", data);
        if (receiverIds.length > 0) {
            Object[] receivers = new Object[receiverIds.length];
            for (int i = 0; i < receiverIds.length; i++) {
                Map<String, Object> receiver = new HashMap<>();
                receiver.put("receiverId", receiverIds[i]);
                receiver.put("receiverName", "收" + i);
                receiver.put("receiverType", 1);
                // Numbers end in the receiver index, so the second receiver gets 13900000001, the
                // number the getSmsCount look-up uses.
                receiver.put("mobileNumber", "1390000000" + i);
                receivers[i] = receiver;
            }
            body.put("receivers", receivers);
        }
        return body;
    }

    /** The task's record once the asynchronous send has finished. */
    private Map<String, Object> record(long taskId) throws InterruptedException {
        Map<String, Object> row = null;
        // Polls at most 100 times with a 100 ms pause, about ten seconds, and returns the first
        // row as soon as its send_status is no longer 0.
        for (int i = 0; i < 100; i++) {
            List<Map<String, Object>> rows = jdbc.queryForList("select * from GEMINI_RECORD where task_id = ?", taskId);
            if (!rows.isEmpty() && ((Number) rows.get(0).get("send_status")).intValue() != 0) {
                return rows.get(0);
            }
            // Keeps the last row seen, so on timeout the caller gets a row still at status 0, or
            // null if none was written; the caller's get then throws NullPointerException.
            row = rows.isEmpty() ? null : rows.get(0);
            Thread.sleep(100);
        }
        return row;
    }

    private List<String> contents(long taskId, String receiverId) {
        // Reads the stored content of each in-site message this task sent to the receiver, one
        // entry per message.
        return jdbc.queryForList("select c.message_content from GEMINI_INNER_MESSAGE m join GEMINI_CONTENT c"
                + " on c.message_id = m.message_id where m.task_id = ? and m.receiver_id = ?", String.class, taskId, receiverId);
    }

    @Test
    void internalPushFillsTheTemplateForEachReceiver() throws Exception {
        long taskId = task(null);
        // Two receivers are named in the body, so the template is filled once for each of them.
        JSONObject rsp = post("/gemini/internal/pushTaskInfo", push("1", "a" + run, "b" + run));
        assertEquals("0000", rsp.getString("respCode"), rsp.toJSONString());
        Map<String, Object> record = record(taskId);
        assertEquals(1, ((Number) record.get("send_status")).intValue(), String.valueOf(record));
        for (String receiver : Arrays.asList("a" + run, "b" + run)) {
            // The stored content is the HTML variant of the template with both placeholders
            // replaced by the data values.
            assertEquals(Arrays.asList("<p>尊敬的张三，订单NO123已发货</p>"), contents(taskId, receiver));
        }
        // One record is written per request with its send types as a list; the look-ups by one send type and one number find it.
        GeminiRecordPO query = new GeminiRecordPO();
        query.setTaskId(taskId);
        query.setSendType("11");
        query.setSendStatus(1);
        assertEquals(1, recordMapper.getList(query).size());
        query.setMobileNumber("13900000001");
        assertEquals(1, recordMapper.getSmsCount(query));
    }

    @Test
    void taskPushTakesTheTaskReceiversFromTheUserCentre() throws Exception {
        // Users of every non-role receiver type (1 and 2), and the users of role 3.
        long taskId = task(null, "1:1001", "2:1002", "0:3");
        // push("1") leaves out the receivers key, so only the task's receiver rows decide who is
        // sent to.
        JSONObject rsp = post("/gemini/task/pushTaskInfo", push("1"));
        assertEquals("0000", rsp.getString("respCode"), rsp.toJSONString());
        assertEquals(1, ((Number) record(taskId).get("send_status")).intValue());
        assertEquals(1, contents(taskId, "1001").size());
        assertEquals(1, contents(taskId, "1002").size());
        // Receiver 1004 is not one of the task's rows; it is expected as a user of role 3.
        assertEquals(1, contents(taskId, "1004").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void receiverWithoutNameOrGivenTwiceIsSent() throws Exception {
        long taskId = task(null);
        // a is listed twice and b once; the test requires only that a gets at least one message,
        // but b exactly one.
        Map<String, Object> body = push("1", "a" + run, "a" + run, "b" + run);
        Object[] receivers = (Object[]) body.get("receivers");
        // No numbers, so that the number look-up in the first push test counts its own record only.
        for (Object receiver : receivers) {
            ((Map<String, Object>) receiver).remove("mobileNumber");
        }
        ((Map<String, Object>) receivers[2]).remove("receiverName");
        // Posted with b lacking receiverName and with no entry carrying a mobile number.
        JSONObject rsp = post("/gemini/internal/pushTaskInfo", body);
        assertEquals("0000", rsp.getString("respCode"), rsp.toJSONString());
        Map<String, Object> record = record(taskId);
        assertEquals(1, ((Number) record.get("send_status")).intValue(), String.valueOf(record));
        assertFalse(contents(taskId, "a" + run).isEmpty());
        assertEquals(1, contents(taskId, "b" + run).size());
    }

    @Test
    void unknownTaskIsRefused() {
        // No task() call is made, so no task with this run's code exists.
        JSONObject rsp = post("/gemini/internal/pushTaskInfo", push("1", "a" + run));
        assertEquals("1003", rsp.getString("respCode"));
    }

    @Test
    void unmetConditionFailsTheRecord() throws Exception {
        // With amount 5, the condition amount > 100 is false.
        long taskId = task("amount > 100");
        JSONObject rsp = post("/gemini/internal/pushTaskInfo", push("5", "a" + run));
        // The route answers 8888 yet still writes a record, which ends at send_status 2 with the
        // condition failure text and no message delivered.
        assertEquals("8888", rsp.getString("respCode"));
        Map<String, Object> record = record(taskId);
        assertEquals(2, ((Number) record.get("send_status")).intValue());
        assertEquals("任务自定义条件过滤失败", record.get("result_desc"));
        assertTrue(contents(taskId, "a" + run).isEmpty());
    }

    @Test
    void callerOutsideTheWhitelistIsBlocked() {
        long taskId = task(null);
        ReflectionTestUtils.setField(interceptAspect, "whiteListAddress", "10.9.9.9");
        ReflectionTestUtils.setField(interceptAspect, "whiteListSentType", "11");
        try {
            JSONObject rsp = post("/gemini/internal/pushTaskInfo", push("1", "a" + run));
            assertEquals("8888", rsp.getString("respCode"));
        } finally {
            // Empty values are restored in finally so that later tests in the same context are not
            // blocked.
            ReflectionTestUtils.setField(interceptAspect, "whiteListAddress", "");
            ReflectionTestUtils.setField(interceptAspect, "whiteListSentType", "");
        }
        // A blocked call leaves no record for the task at all.
        assertEquals(0, jdbc.queryForObject("select count(1) from GEMINI_RECORD where task_id = ?", Integer.class, taskId));
    }

    @Test
    @SuppressWarnings("unchecked")
    void channelFailureMarksTheRecordFailed() throws Exception {
        long taskId = task(null);
        // The manager's private map from channel id to MessageAble is edited in place, so the stub
        // below is what the send finds for channel 11.
        Map<Long, MessageAble> ables = (Map<Long, MessageAble>) ReflectionTestUtils.getField(messageAbleManager, "messageAbleMap");
        MessageAble inner = ables.get(11L);
        ables.put(11L, new MessageAble() {
            public Long getMessageAbleId() {
                return 11L;
            }

            public MessageSendRspBO sendMessage(MessageSendReqBO req) {
                // Every send on channel 11 throws, with the message that result_desc later quotes.
                throw new GeminiBusinessException("8888", "通道不可用");
            }
        });
        Map<String, Object> record;
        try {
            // The request itself still answers 0000; the channel failure shows only on the record,
            // which record() polls for.
            assertEquals("0000", post("/gemini/internal/pushTaskInfo", push("1", "a" + run)).getString("respCode"));
            record = record(taskId);
        } finally {
            // The real channel is put back even if the assertion or the polling fails.
            ables.put(11L, inner);
        }
        assertEquals(2, ((Number) record.get("send_status")).intValue());
        // result_desc prefixes the channel name to the thrown message and ends with a semicolon.
        assertEquals("消息能力【站内信】发送失败：通道不可用;", record.get("result_desc"));
    }

    @Test
    void refreshRoutes() {
        assertEquals("0000", post("/gemini/internal/refreshIntercept", "{}").getString("respCode"));
        JSONObject rsp = post("/gemini/internal/refreshSendType", "{}");
        assertEquals("0000", rsp.getString("respCode"));
        // The refreshed send-type list must include channel 11, which every push test here uses.
        assertTrue(rsp.getJSONArray("sendTypeList").contains("11"));
    }

    @Test
    void validateRoutes() {
        // Both calls check only the response code; qryRecordList filters by channel 11 and
        // send_status 1.
        assertEquals("0000", post(VALIDATE + "validate", "{\"id\":1001}").getString("respCode"));
        assertEquals("0000", post(VALIDATE + "qryRecordList", "{\"sendType\":\"11\",\"sendStatus\":1}").getString("respCode"));
    }
}
