package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.able.impl.AliMessageAbleImpl;
import com.zenronix.gemini.able.impl.CrcEmailAbleImpl;
import com.zenronix.gemini.able.impl.CrcSmsAbleImpl;
import com.zenronix.gemini.able.impl.DingtalkAbleImpl;
import com.zenronix.gemini.able.impl.EmailAbleImpl;
import com.zenronix.gemini.able.impl.HttpEmailAbleImpl;
import com.zenronix.gemini.able.impl.HttpMessageAbleImpl;
import com.zenronix.gemini.able.impl.WechatAbleImpl;
import com.zenronix.gemini.able.impl.YunSmsAbleImpl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestPropertySource;

import javax.mail.internet.MimeMessage;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The outside channels against the stand-in hosts (stubs/hosts/OutsideHosts.java, started here when
 * port 18080 is free) and a GreenMail SMTP server.
 */
@TestPropertySource(properties = "mail.smtp.port=13025")
class ChannelTest extends GeminiTestSupport {

    private static final Path OUTBOX = Path.of("stubs/hosts/outbox.txt");
    private static final String TOKEN_KEY = "GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY";
    private static Process hosts;

    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(13025, "127.0.0.1", "smtp"))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

    private final String mark = UUID.randomUUID().toString();

    @Autowired
    private CacheClient cacheClient;

    @BeforeAll
    static void startHosts() throws Exception {
        if (listening()) {
            return;
        }
        String java = ProcessHandle.current().info().command().orElse("java");
        hosts = new ProcessBuilder(java, "stubs/hosts/OutsideHosts.java").inheritIO().start();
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

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 18080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private MessageSendReqBO request(String extendParamJson) {
        MessageReceiverBO receiver = new MessageReceiverBO();
        receiver.setReceiverId("1001");
        receiver.setReceiverName("张三");
        receiver.setMobileNumber("13800000001");
        receiver.setEMail("zhangsan@example.com");
        receiver.setDingtalkUserId("dt1001");
        MessageSendReqBO req = new MessageSendReqBO();
        req.setMessageTitle("通知");
        req.setTitle("通知");
        req.setMessageContent("您的验证码 " + mark);
        req.setMessageTemplateId("SMS_100");
        req.setValueMap(Collections.singletonMap("code", mark));
        req.setReceivers(Collections.singletonList(receiver));
        req.setExtendParamJson(extendParamJson);
        return req;
    }

    /** Sends through the channel, expects success and returns the stand-in's outbox line. */
    private String deliver(MessageAble able, String channel, String extendParamJson) throws Exception {
        MessageSendRspBO rsp = able.sendMessage(request(extendParamJson));
        assertEquals("0000", rsp.getRespCode(), rsp.getRespDesc());
        List<String> lines = Files.readAllLines(OUTBOX, StandardCharsets.UTF_8);
        return lines.stream().filter(l -> l.contains(mark) && l.split("\t")[1].equals(channel)).findFirst()
                .orElseThrow(() -> new AssertionError("not in outbox: " + channel));
    }

    @Autowired
    private CrcEmailAbleImpl crcEmailAble;
    @Autowired
    private CrcSmsAbleImpl crcSmsAble;
    @Autowired
    private HttpEmailAbleImpl httpEmailAble;
    @Autowired
    private HttpMessageAbleImpl httpMessageAble;
    @Autowired
    private YunSmsAbleImpl yunSmsAble;
    @Autowired
    private AliMessageAbleImpl aliMessageAble;
    @Autowired
    private WechatAbleImpl wechatAble;
    @Autowired
    private DingtalkAbleImpl dingtalkAble;
    @Autowired
    private EmailAbleImpl emailAble;

    @Test
    void crcEmail() throws Exception {
        assertTrue(deliver(crcEmailAble, "crc-email", null).contains("zhangsan@example.com"));
    }

    @Test
    void crcSms() throws Exception {
        assertTrue(deliver(crcSmsAble, "crc-sms", null).contains("13800000001"));
    }

    @Test
    void httpEmail() throws Exception {
        assertTrue(deliver(httpEmailAble, "http-email", null).contains("zhangsan@example.com"));
    }

    @Test
    void httpSms() throws Exception {
        assertTrue(deliver(httpMessageAble, "http-sms", null).contains("13800000001"));
    }

    @Test
    void yunSms() throws Exception {
        assertTrue(deliver(yunSmsAble, "yun-sms", null).contains("13800000001"));
    }

    @Test
    void aliyunSms() throws Exception {
        assertTrue(deliver(aliMessageAble, "aliyun-sms", null).contains("template SMS_100"));
    }

    /** Token from the token URL, message to the send URL of its own key. */
    @Test
    void wechat() throws Exception {
        String payload = "{\"touser\":\"openid-1\",\"template_id\":\"TPL1\",\"data\":{\"code\":{\"value\":\"" + mark + "\"}}}";
        assertTrue(deliver(wechatAble, "wechat", payload).contains("openid-1"));
    }

    @Test
    void wechatRefusedWithReason() {
        MessageSendRspBO rsp = wechatAble.sendMessage(request("{\"template_id\":\"TPL1\"}"));
        assertEquals("8888", rsp.getRespCode());
        assertEquals("touser, template_id or data missing", rsp.getRespDesc());
    }

    /** With nothing cached, the channel's token bean fetches a token with the configured key and caches it. */
    @Test
    void dingtalkFetchesToken() throws Exception {
        cacheClient.getJedisPool().getBucket(TOKEN_KEY).delete();
        assertTrue(deliver(dingtalkAble, "dingtalk", null).contains("dt1001"));
        assertTrue(String.valueOf(cacheClient.get(TOKEN_KEY)).startsWith("dingtalk-"));
    }

    /** refreshAccessToken caches a token; the channel uses it as stored (no JSON quotes). */
    @Test
    void dingtalkUsesRefreshedToken() throws Exception {
        JSONObject rsp = post("/gemini/internal/refreshAccessToken", "{}");
        String token = rsp.getString("accessToken");
        assertTrue(token.startsWith("dingtalk-"), rsp.toJSONString());
        assertEquals(token, cacheClient.get(TOKEN_KEY));
        deliver(dingtalkAble, "dingtalk", null);
        cacheClient.set(TOKEN_KEY, "dingtalk-unknown");
        MessageSendRspBO refused = dingtalkAble.sendMessage(request(null));
        assertEquals("8888", refused.getRespCode());
        assertTrue(refused.getRespDesc().contains("access_token"));
        cacheClient.getJedisPool().getBucket(TOKEN_KEY).delete();
    }

    /** Plain SMTP (no SSL unless mail.ssl.encrypt), with an attachment fetched by URL. */
    @Test
    void email() throws Exception {
        MessageSendRspBO rsp = emailAble.sendMessage(
                request("[{\"url\":\"http://127.0.0.1:18080/files/a.txt\",\"fileName\":\"a.txt\"}]"));
        assertEquals("0000", rsp.getRespCode(), rsp.getRespDesc());
        MimeMessage[] mails = greenMail.getReceivedMessages();
        assertEquals(1, mails.length);
        String raw = GreenMailUtil.getWholeMessage(mails[0]);
        assertTrue(raw.contains("zhangsan@example.com") && raw.contains("attachment a.txt"));
    }
}
