/*
 * Sends one message per outside channel and checks how it ends. Before each test, variable() adds
 * a variable. task() adds a type and a task whose template uses that variable. push() calls the
 * internal push route with data that maps the variable code to a unique mark. It then polls
 * GEMINI_RECORD until the task has a record with a non-zero send_status. deliver() also finds the
 * line holding the mark in the outbox file written by the OutsideHosts process, and mail goes to
 * GreenMail on port 13025. The application context and cache are shared, so tests that swap a bean
 * field or the cached token put it back in a finally block.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.able.impl.WechatAbleImpl;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.web.api.GeminiAccessTokenQryService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The outside channels, each reached by a push, against the stand-in hosts (stubs/hosts/OutsideHosts.java,
 * started here when port 18080 is free; its outbox is read at its default place) and a GreenMail SMTP server.
 */
@TestPropertySource(properties = "mail.smtp.port=13025")
class ChannelTest extends GeminiTestSupport {

    /**
     * A relative path, so it resolves against the working directory. Earlier runs may have left
     * lines in the file; deliver() tells them apart only by this test's mark.
     */
    private static final Path OUTBOX = Path.of("stubs/hosts/outbox.txt");
    /**
     * The same key the application's token bean reads and writes. Tests read it, overwrite it and
     * delete it, so each one saves the old value and restores it.
     */
    private static final String TOKEN_KEY = "GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY";
    /**
     * Set only when this class started the process itself. It stays null when something already
     * listened on 18080, so stopHosts() leaves an outside process running.
     */
    private static Process hosts;

    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(13025, "127.0.0.1", "smtp"))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

    /**
     * A base-36 nanoTime string, made anew for each test instance. It keeps type, task and
     * variable codes unique in the database, and keeps outbox lines apart between tests.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    /**
     * The value given to the variable in push(). It shows up in the rendered text and in the
     * outbox line, which is how deliver() finds its own line.
     */
    private final String mark = "M" + run;
    /**
     * Filled by variable() before each test. task() needs it both for the *{id} placeholder and
     * for variableIdList.
     */
    private Long variableId;

    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private WechatAbleImpl wechatAble;
    @Autowired
    private GeminiAccessTokenQryService accessTokenQryService;

    /**
     * Runs the single-file source with the same java executable as this JVM.
     */
    @BeforeAll
    static void startHosts() throws Exception {
        // Reuses hosts that are already listening instead of starting a second process on the same
        // port.
        if (listening()) {
            return;
        }
        // Falls back to "java" on the PATH when the process handle gives no command.
        String java = ProcessHandle.current().info().command().orElse("java");
        hosts = new ProcessBuilder(java, "stubs/hosts/OutsideHosts.java").inheritIO().start();
        // Waits at most 120 × 500 ms = 60 s. If the hosts never come up this does not fail; the
        // later sends fail instead.
        for (int i = 0; i < 120 && !listening(); i++) {
            Thread.sleep(500);
        }
    }

    @AfterAll
    static void stopHosts() {
        if (hosts != null) {
            hosts.destroy();
        }
    }

    /**
     * Probes by opening a TCP connection. Any exception, such as a refused connection, counts as
     * not listening.
     */
    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 18080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @BeforeEach
    void variable() {
        Map<String, Object> variable = new HashMap<>();
        variable.put("variableCode", "v" + run);
        variable.put("variableName", "验证码" + run);
        variable.put("moduleCode", "GEMINI");
        variable.put("moduleName", "消息中心");
        variable.put("status", 1);
        // The add response is only checked for respCode 0000; the new id is read back by code on
        // the next line.
        assertEquals("0000", post(ABILITY + "GeminiVariableAddService/addVariable", variable).getString("respCode"));
        // queryForObject throws unless exactly one row matches, so a duplicate variable code would
        // fail here.
        variableId = jdbcTemplate.queryForObject("select variable_id from GEMINI_VARIABLE where variable_code = ?", Long.class, "v" + run);
    }

    /** Adds a type and a task that sends through the channel with the template text 您的验证码是*{variable}. */
    private String task(String sendType) {
        // For example, send type "51" with run "k3f" gives "CH51_k3f". The same code serves as
        // both the type code and the task code that push() looks up.
        String code = "CH" + sendType + "_" + run;
        Map<String, Object> type = new HashMap<>();
        type.put("typeCode", code);
        type.put("typeName", "渠道" + code);
        type.put("moduleCode", "GEMINI");
        type.put("moduleName", "消息中心");
        type.put("status", 1);
        assertEquals("0000", post(ABILITY + "GeminiAddTypeService/addType", type).getString("respCode"));
        // Copying the type map carries over module, name and status. typeCode is then replaced by
        // the typeId read back from GEMINI_TYPE.
        Map<String, Object> task = new HashMap<>(type);
        task.remove("typeCode");
        task.put("typeId", jdbcTemplate.queryForObject("select type_id from GEMINI_TYPE where type_code = ?", Long.class, code));
        task.put("taskName", "渠道任务" + code);
        // A JSON array text holding one send type, e.g. ["61"].
        task.put("sendType", "[\"" + sendType + "\"]");
        // Only send types that SmsEnum accepts get a third-party template id. The aliyunSms test
        // expects that id in its outbox line.
        task.put("thirdPartyTemplateId", GeminiEnums.SmsEnum.contain(sendType) ? "SMS_100" : null);
        task.put("executeWay", 1);
        task.put("messageCreatePattern", 2);
        task.put("messageTitle", "验证码通知");
        // The placeholder is *{ plus the numeric variable id, e.g. *{42}. push() supplies the
        // value by variable code, so the rendered text ends with the mark.
        task.put("messageContent", "您的验证码是*{" + variableId + "}");
        task.put("messageContentHtml", "<p>您的验证码是*{" + variableId + "}</p>");
        task.put("variableIdList", Collections.singletonList(variableId));
        task.put("isPopup", 0);
        // The task's receiver is the same one push() sends to.
        task.put("taskReceiverList", Collections.singletonList(receiver()));
        assertEquals("0000", post("/gemini/task/addTaskInfo", task).getString("respCode"));
        return code;
    }

    /**
     * A single receiver with a mobile number, an e-mail address and a DingTalk user id, so one
     * fixture fits every channel. Tests look for these exact values in outbox lines.
     */
    private Map<String, Object> receiver() {
        Map<String, Object> receiver = new HashMap<>();
        receiver.put("receiverId", "1001");
        receiver.put("receiverName", "张三");
        receiver.put("receiverType", 1);
        receiver.put("mobileNumber", "13800000001");
        receiver.put("eMail", "zhangsan@example.com");
        receiver.put("dingtalkUserId", "dt1001");
        return receiver;
    }

    /** Pushes the task and waits for its send record; returns {send_status, result_desc}. */
    private Map<String, Object> push(String taskCode, String extendParamJson) throws Exception {
        Map<String, Object> req = new HashMap<>();
        req.put("taskCode", taskCode);
        // A JSON object from variable code to mark, e.g. {"vk3f":"Mk3f"}.
        req.put("data", "{\"v" + run + "\":\"" + mark + "\"}");
        // Passed through as given. It is null for most channels, a message payload for WeChat,
        // templateParam for SMS, and an attachment list for e-mail.
        req.put("extendParamJson", extendParamJson);
        req.put("receivers", Collections.singletonList(receiver()));
        assertEquals("0000", post("/gemini/internal/pushTaskInfo", req).getString("respCode"));
        // Rows with send_status 0 are skipped, so only finished sends are returned. With one
        // receiver a single record is expected, and only the first row is used.
        String sql = "select r.send_status, r.result_desc from GEMINI_RECORD r join GEMINI_TASK t on t.task_id = r.task_id"
                + " where t.task_code = ? and r.send_status <> 0";
        // Polls at most 100 × 100 ms, about 10 s, before giving up.
        for (int i = 0; i < 100; i++) {
            List<Map<String, Object>> rows = jdbcTemplate.queryForList(sql, taskCode);
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no finished record for " + taskCode);
    }

    /** Pushes through the channel, expects the record at success and returns the stand-in's outbox line. */
    private String deliver(String sendType, String channel, String extendParamJson) throws Exception {
        Map<String, Object> record = push(task(sendType), extendParamJson);
        // send_status is read through Number because the JDBC driver picks the boxed type.
        // result_desc becomes the failure message.
        assertEquals(1, ((Number) record.get("send_status")).intValue(), String.valueOf(record.get("result_desc")));
        // Outbox lines are tab-separated, with the channel name in the second field. The first
        // line holding this test's mark on that channel is returned.
        return Files.readAllLines(OUTBOX, StandardCharsets.UTF_8).stream()
                .filter(l -> l.contains(mark) && l.split("\t")[1].equals(channel)).findFirst()
                .orElseThrow(() -> new AssertionError("not in outbox: " + channel));
    }

    private String wechatPayload() {
        // The mark sits in the data values so that deliver() can find the line this sends.
        return "{\"touser\":\"openid-1\",\"template_id\":\"TPL1\",\"data\":{\"code\":{\"value\":\"" + mark + "\"}}}";
    }

    /** Pushes a complete WeChat message while the channel's field holds the value, then puts the field back. */
    private Map<String, Object> pushWechatWith(String field, Object value) throws Exception {
        // The original value is kept so that the finally block can restore it even when push()
        // throws, leaving later tests the configured field.
        Object kept = ReflectionTestUtils.getField(wechatAble, field);
        ReflectionTestUtils.setField(wechatAble, field, value);
        try {
            return push(task("41"), wechatPayload());
        } finally {
            ReflectionTestUtils.setField(wechatAble, field, kept);
        }
    }

    @Test
    void crcEmail() throws Exception {
        // The e-mail line holds the address, a tab, the title in brackets, then the rendered body
        // with the mark.
        assertTrue(deliver("51", "crc-email", null).contains("zhangsan@example.com\t[验证码通知] 您的验证码是" + mark));
    }

    @Test
    void crcSms() throws Exception {
        assertTrue(deliver("52", "crc-sms", null).contains("13800000001\t您的验证码是" + mark));
    }

    @Test
    void httpEmail() throws Exception {
        // HTTP channels log their recipients as a bracketed list.
        assertTrue(deliver("32", "http-email", null).contains("[zhangsan@example.com]"));
    }

    @Test
    void httpSms() throws Exception {
        assertTrue(deliver("24", "http-sms", null).contains("[13800000001]"));
    }

    @Test
    void yunSms() throws Exception {
        assertTrue(deliver("25", "yun-sms", null).contains("13800000001"));
    }

    @Test
    void aliyunSms() throws Exception {
        // The template id comes from task(), which sets it only for SMS send types.
        assertTrue(deliver("21", "aliyun-sms", null).contains("template SMS_100"));
    }

    /** Template parameters given in the extend JSON are sent in place of the value map. */
    @Test
    void aliyunSmsTemplateParamFromExtend() throws Exception {
        // templateParam is a string holding escaped JSON. After unescaping, the line must show
        // {"code":"<mark>"}.
        String line = deliver("21", "aliyun-sms", "{\"templateParam\":\"{\\\"code\\\":\\\"" + mark + "\\\"}\"}");
        assertTrue(line.contains("{\"code\":\"" + mark + "\"}"), line);
    }

    /** Token from the token URL, message to the send URL of its own key. */
    @Test
    void wechat() throws Exception {
        assertTrue(deliver("41", "wechat", wechatPayload()).contains("openid-1"));
    }

    @Test
    void wechatRefusedWithReason() throws Exception {
        // The payload lacks touser and data, so the send should end with send_status 2 and a
        // reason that names the missing fields.
        Map<String, Object> record = push(task("41"), "{\"template_id\":\"TPL1\"}");
        assertEquals(2, ((Number) record.get("send_status")).intValue());
        assertTrue(String.valueOf(record.get("result_desc")).contains("touser, template_id or data missing"));
    }

    /** A refused token request (wrong secret) ends the send as a failure with the platform's answer. */
    @Test
    void wechatTokenRefused() throws Exception {
        Map<String, Object> record = pushWechatWith("secret", "wrong-secret");
        assertEquals(2, ((Number) record.get("send_status")).intValue());
        assertTrue(String.valueOf(record.get("result_desc")).contains("invalid appid or secret"), String.valueOf(record.get("result_desc")));
    }

    /** A send URL that cannot be reached is a failure, not a success. */
    @Test
    void wechatSendUnreachable() throws Exception {
        // Nothing is expected to answer on port 1 of loopback, so the send request cannot connect.
        Map<String, Object> record = pushWechatWith("sendUrl", "http://127.0.0.1:1/wechat/send?access_token=ACCESS_TOKEN");
        assertEquals(2, ((Number) record.get("send_status")).intValue(), String.valueOf(record.get("result_desc")));
    }

    /** With nothing cached, the channel's token bean fetches a token with the configured key and caches it. */
    @Test
    void dingtalkFetchesToken() throws Exception {
        // Deletes the key directly so that the channel finds no cached token.
        cacheClient.getJedisPool().getBucket(TOKEN_KEY).delete();
        assertTrue(deliver("61", "dingtalk", null).contains("dt1001"));
        // Tokens from the hosts process start with "dingtalk-", so this shows that the fetched
        // token was cached.
        assertTrue(String.valueOf(cacheClient.get(TOKEN_KEY)).startsWith("dingtalk-"));
    }

    /** refreshAccessToken caches a token; the channel sends with it as stored (a quoted token is refused). */
    @Test
    void dingtalkUsesRefreshedToken() throws Exception {
        // The route's token must equal the cached value exactly. deliver() then only needs the
        // send to succeed with that token.
        JSONObject rsp = post("/gemini/internal/refreshAccessToken", "{}");
        assertEquals(rsp.getString("accessToken"), cacheClient.get(TOKEN_KEY));
        deliver("61", "dingtalk", null);
    }

    /** A stale cached token is refused by DingTalk, and the send fails with its reason. */
    @Test
    void dingtalkRefusedWithStaleToken() throws Exception {
        // The earlier token, or null, is saved so that restoreToken() can put the cache back.
        Object old = cacheClient.get(TOKEN_KEY);
        cacheClient.set(TOKEN_KEY, "dingtalk-stale-" + run);
        try {
            Map<String, Object> record = push(task("61"), null);
            assertEquals(2, ((Number) record.get("send_status")).intValue());
            assertTrue(String.valueOf(record.get("result_desc")).contains("不合法的access_token"), String.valueOf(record.get("result_desc")));
        } finally {
            restoreToken(old);
        }
    }

    /** A caller's own app gets its token back; the platform's cached token stays. */
    @Test
    void refreshWithCallersAppKeepsPlatformToken() {
        // The bean is unwrapped from its proxy so that the field is read and set on the target
        // object.
        Object service = AopTestUtils.getTargetObject(accessTokenQryService);
        Object appkey = ReflectionTestUtils.getField(service, "appkey");
        Object old = cacheClient.get(TOKEN_KEY);
        // A platform key different from the caller's dt-app-key, so the two apps can be told
        // apart.
        ReflectionTestUtils.setField(service, "appkey", "platform-key");
        try {
            cacheClient.set(TOKEN_KEY, "platform-token-" + run);
            JSONObject rsp = post("/gemini/internal/refreshAccessToken", "{\"appkey\":\"dt-app-key\",\"appsecret\":\"dt-app-secret\"}");
            assertTrue(rsp.getString("accessToken").startsWith("dingtalk-"), rsp.toJSONString());
            // The caller's refresh must not overwrite the platform's cached token.
            assertEquals("platform-token-" + run, cacheClient.get(TOKEN_KEY));
        } finally {
            ReflectionTestUtils.setField(service, "appkey", appkey);
            restoreToken(old);
        }
    }

    /**
     * A null saved value means the key was absent, so it is deleted rather than set.
     */
    private void restoreToken(Object old) {
        if (old == null) {
            cacheClient.getJedisPool().getBucket(TOKEN_KEY).delete();
        } else {
            cacheClient.set(TOKEN_KEY, old);
        }
    }

    /** Plain SMTP (SSL only when mail.ssl.encrypt asks), with an attachment fetched by URL. */
    @Test
    void email() throws Exception {
        // The extend JSON is a list of attachments, each fetched from the hosts process by URL.
        Map<String, Object> record = push(task("31"), "[{\"url\":\"http://127.0.0.1:18080/files/a.txt\",\"fileName\":\"a.txt\"}]");
        assertEquals("成功", record.get("result_desc"));
        // Waits at most 5 s for one message to reach GreenMail.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        String raw = GreenMailUtil.getWholeMessage(greenMail.getReceivedMessages()[0]);
        assertTrue(raw.contains("zhangsan@example.com") && raw.contains("attachment a.txt"));
    }
}
