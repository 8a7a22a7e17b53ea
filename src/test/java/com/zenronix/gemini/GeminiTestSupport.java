package com.zenronix.gemini;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;

/**
 * Base of the route tests: the whole application on a random port, against the test database.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class GeminiTestSupport {

    public static final String ABILITY = "/GEMINI_GROUP/1.0.0/com.zenronix.gemini.api.";

    @Autowired
    protected TestRestTemplate rest;

    /** POSTs the body as JSON and reads the answer as a JSON object. */
    protected JSONObject post(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String text = body instanceof String ? (String) body : JSON.toJSONString(body);
        String answer = rest.postForObject(path, new HttpEntity<>(JSON.parse(text), headers), String.class);
        return JSON.parseObject(answer);
    }
}
