/*
 * Feeds the in-site and pop-up channels through their Able beans, then reads the results back
 * through the /gemini/innerMessage and /gemini/popupMessage routes and straight from the database.
 * Every user id carries a per-instance run suffix, and every message carries a nanoTime taskId.
 * This keeps per-user lists and per-task counts free of rows from other tests or runs. To reach
 * particular cases, some tests change rows through JdbcTemplate, such as nulling content or
 * backdating them 400 days. Others swap the busi bean's changePageSize and restore it in a finally
 * block.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.impl.InnerMessageAbleImpl;
import com.zenronix.gemini.able.impl.PopupsMessageAbleImpl;
import com.zenronix.gemini.busi.api.GeminiDealInnerMessageBusiService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * In-site message and pop-up routes, fed through the two channels (ids 11 and 12).
 */
class InnerMessageTest extends GeminiTestSupport {

    private static final String INNER = "/gemini/innerMessage/";
    private static final String POPUP = "/gemini/popupMessage/";

    /**
     * Appended to each user id, so each test sees only the rows it created.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    /**
     * The task id shared by every message of one test, which is what qryInnerMessageCount filters
     * on. The clearData test also reuses it as a record id.
     */
    private final long taskId = System.nanoTime();

    @Autowired
    private InnerMessageAbleImpl innerMessageAble;
    @Autowired
    private PopupsMessageAbleImpl popupsMessageAble;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private GeminiDealInnerMessageBusiService dealInnerMessageBusiService;

    /**
     * Builds one send request for this test's task. Its content comes from the title in both plain
     * and HTML forms, and its popupTime is 5. Its extend JSON carries a url that later shows up as
     * the row's url field. Each given user becomes a receiver of type 1.
     */
    private MessageSendReqBO request(String title, String... users) {
        MessageSendReqBO req = new MessageSendReqBO();
        req.setTaskId(taskId);
        req.setTitle(title);
        req.setMessageContent("内容" + title);
        req.setMessageContentHtml("<p>内容" + title + "</p>");
        req.setPopupTime(5);
        req.setExtendParamJson("{\"url\":\"http://x/" + title + "\"}");
        List<MessageReceiverBO> receivers = new ArrayList<>();
        for (String user : users) {
            MessageReceiverBO receiver = new MessageReceiverBO();
            receiver.setReceiverId(user);
            receiver.setReceiverName("名" + user);
            receiver.setReceiverType(1);
            receivers.add(receiver);
        }
        req.setReceivers(receivers);
        return req;
    }

    private Map<String, Object> body(String user) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", user);
        body.put("pageNo", 1);
        body.put("pageSize", 10);
        return body;
    }

    /**
     * Asserts respCode 0000 on every listing, so a failing list call stops the test here.
     */
    private JSONArray innerRows(String user) {
        JSONObject rsp = post(INNER + "qryInnerMessagePageList", body(user));
        assertEquals("0000", rsp.getString("respCode"));
        return rsp.getJSONObject("data").getJSONArray("rows");
    }

    /**
     * Called with no ids, the varargs array is empty and is sent as an empty messageIds list.
     */
    private JSONObject edit(String user, int way, Long... ids) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", user);
        body.put("operationWay", way);
        body.put("messageIds", ids);
        return post(INNER + "editInnerMessageStatus", body);
    }

    @Test
    void innerMessagesAreStoredListedReadCountedAndEdited() {
        String a = "a" + run, b = "b" + run;
        // User a gets T1 and T2, while b gets only T1. That makes three messages for the task: two
        // for a and one for b.
        assertEquals("0000", innerMessageAble.sendMessage(request("T1", a, b)).getRespCode());
        assertEquals("0000", innerMessageAble.sendMessage(request("T2", a)).getRespCode());

        JSONArray rows = innerRows(a);
        assertEquals(2, rows.size());
        // Only the content prefix is checked, since the first row may be either T1 or T2. Listed
        // content is the HTML form, and status 0 means not yet read.
        JSONObject first = rows.getJSONObject(0);
        assertTrue(first.getString("messageContent").startsWith("<p>内容T"));
        assertTrue(first.getString("url").startsWith("http://x/T"));
        assertEquals(0, first.getIntValue("status"));
        assertEquals(1, innerRows(b).size());

        Long id = first.getLong("messageId");
        Map<String, Object> detail = new HashMap<>();
        detail.put("userId", a);
        detail.put("messageId", id);
        // Reading a message's details also sets its status to 1 in GEMINI_INNER_MESSAGE, as the
        // next assertion shows.
        JSONObject rsp = post(INNER + "qryInnerMessageDetails", detail);
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(first.getString("messageContent"), rsp.getString("messageContent"));
        assertEquals(1, jdbcTemplate.queryForObject("select status from GEMINI_INNER_MESSAGE where message_id = ?", Integer.class, id));

        // Counts cover both users of the task: 3 in all, with the one read through the details
        // route making read 1 and unread 2.
        Map<String, Object> count = new HashMap<>();
        count.put("taskId", taskId);
        rsp = post(INNER + "qryInnerMessageCount", count);
        assertEquals(1, rsp.getIntValue("readNumber"));
        assertEquals(2, rsp.getIntValue("unreadNumber"));
        assertEquals(3, rsp.getIntValue("allNumber"));

        Long other = rows.getJSONObject(1).getLong("messageId");
        // Way 1 with the other id marks it read. The check at index 1 assumes the list order is
        // unchanged since the first listing.
        assertEquals("0000", edit(a, 1, other).getString("respCode"));
        assertEquals(1, innerRows(a).getJSONObject(1).getIntValue("status"));
        // Way 3 with no ids marks every message of b as read.
        assertEquals("0000", edit(b, 3).getString("respCode"));
        assertEquals(1, innerRows(b).getJSONObject(0).getIntValue("status"));
        // Way 2 with both ids leaves a with an empty list. Way 2 with no ids is refused with 1002.
        assertEquals("0000", edit(a, 2, id, other).getString("respCode"));
        assertEquals(0, innerRows(a).size());
        assertEquals("1002", edit(a, 2).getString("respCode"));
    }

    @Test
    void changeInnerMessageKeepsOneContentRowPerMessage() {
        String c = "c" + run;
        innerMessageAble.sendMessage(request("T3", c));
        // Moving content must not duplicate rows: c still has exactly one message, with its HTML
        // content and url intact.
        assertEquals("0000", post(INNER + "changeInnerMessage", "").getString("respCode"));
        JSONArray rows = innerRows(c);
        assertEquals(1, rows.size());
        assertEquals("<p>内容T3</p>", rows.getJSONObject(0).getString("messageContent"));
        assertEquals("http://x/T3", rows.getJSONObject(0).getString("url"));
    }

    /** With one message a page, a message without content makes a full page with nothing to move. */
    @Test
    void changeInnerMessagePassesAFullPageWithoutContent() {
        String e = "e" + run;
        innerMessageAble.sendMessage(request("T5", e));
        // Nulls the content of e's message, so a page holds a message with nothing to move.
        jdbcTemplate.update("update GEMINI_INNER_MESSAGE set message_content = null where receiver_id = ?", e);
        // Unwraps every proxy layer so that the private changePageSize field can be read and set
        // on the real bean.
        Object busi = AopTestUtils.getUltimateTargetObject(dealInnerMessageBusiService);
        Object pageSize = ReflectionTestUtils.getField(busi, "changePageSize");
        // With a page size of 1, e's content-less message can fill a whole page. The route must
        // still answer 0000.
        ReflectionTestUtils.setField(busi, "changePageSize", 1);
        try {
            assertEquals("0000", post(INNER + "changeInnerMessage", "").getString("respCode"));
        } finally {
            ReflectionTestUtils.setField(busi, "changePageSize", pageSize);
        }
    }

    @Test
    void clearDataMovesOldMessagesToTheBackupTable() throws InterruptedException {
        String d = "d" + run;
        innerMessageAble.sendMessage(request("T4", d));
        Long id = innerRows(d).getJSONObject(0).getLong("messageId");
        // Backdates the message 400 days and adds a record 400 days old under the same id, so
        // clearData picks up both.
        jdbcTemplate.update("update GEMINI_INNER_MESSAGE set create_time = date_sub(now(), interval 400 day) where message_id = ?", id);
        jdbcTemplate.update("insert into GEMINI_RECORD (record_id, task_id, send_time) values (?, ?, date_sub(now(), interval 400 day))", taskId, taskId);

        assertEquals("0000", post(INNER + "clearData", "{}").getString("respCode"));
        // Polls at most 50 × 200 ms = 10 s, because the message may leave the list only after the
        // route has answered.
        for (int i = 0; i < 50 && !innerRows(d).isEmpty(); i++) {
            Thread.sleep(200);
        }
        assertEquals(0, innerRows(d).size());
        // The backup table name ends with the DATA_BACKUP_TIME dictionary code; a code of X would
        // mean GEMINI_INNER_MESSAGE_X.
        String code = jdbcTemplate.queryForObject("select code from GEMINI_SYS_DIC_DICTIONARY where p_code = 'DATA_BACKUP_TIME'", String.class);
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from GEMINI_INNER_MESSAGE_" + code + " where message_id = ?", Integer.class, id));
        // The old record must be removed from GEMINI_RECORD along with the message.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from GEMINI_RECORD where record_id = ?", Integer.class, taskId));
    }

    @Test
    void popupsAreStoredListedOnceAsNewAndRead() {
        String p = "p" + run, q = "q" + run;
        // User p gets P1 and P2, while q gets only P1.
        assertEquals("0000", popupsMessageAble.sendMessage(request("P1", p, q)).getRespCode());
        assertEquals("0000", popupsMessageAble.sendMessage(request("P2", p)).getRespCode());

        Map<String, Object> body = body(p);
        // Lists with status 1; the second call with the same body expects nothing left.
        body.put("status", 1);
        JSONObject rsp = post(POPUP + "qryPopupMessagePageList", body);
        assertEquals("0000", rsp.getString("respCode"));
        JSONArray rows = rsp.getJSONObject("data").getJSONArray("rows");
        assertEquals(2, rows.size());
        // P2 comes first, and unlike in-site rows, pop-up content is the plain text. popupTime
        // carries the 5 set in request().
        assertEquals("内容P2", rows.getJSONObject(0).getString("messageContent"));
        assertEquals(5, rows.getJSONObject(0).getIntValue("popupTime"));
        // Once listed, they are no longer waiting to pop up.
        assertEquals(0, post(POPUP + "qryPopupMessagePageList", body).getJSONObject("data").getJSONArray("rows").size());

        Map<String, Object> detail = new HashMap<>();
        detail.put("userId", p);
        // Row 1 is P1, whose title the detail call must return.
        detail.put("popupId", rows.getJSONObject(1).getLong("popupId"));
        rsp = post(POPUP + "qryPopupMessageDetail", detail);
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals("P1", rsp.getString("messageTitle"));
        assertEquals(0, rsp.getIntValue("status"));
        // Another user asking for p's pop-up is refused with 8001.
        detail.put("userId", "none" + run);
        assertEquals("8001", post(POPUP + "qryPopupMessageDetail", detail).getString("respCode"));
    }

    @Test
    void popupListOfAUserWithoutPopupsIsEmpty() {
        // With no status in the body, a user without pop-ups still gets 0000 and an empty list.
        JSONObject rsp = post(POPUP + "qryPopupMessagePageList", body("none" + run));
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(0, rsp.getJSONObject("data").getJSONArray("rows").size());
    }

    @Test
    void requestsWithoutUserIdAreRefused() {
        // Without userId every route answers 1002, and the list route also returns no data.
        JSONObject rsp = post(INNER + "qryInnerMessagePageList", "{\"pageNo\":1,\"pageSize\":10}");
        assertEquals("1002", rsp.getString("respCode"));
        assertNull(rsp.get("data"));
        assertEquals("1002", post(INNER + "qryInnerMessageDetails", "{\"messageId\":1}").getString("respCode"));
        assertEquals("1002", post(POPUP + "qryPopupMessagePageList", "{}").getString("respCode"));
        assertEquals("1002", post(POPUP + "qryPopupMessageDetail", "{\"popupId\":1}").getString("respCode"));
    }
}
