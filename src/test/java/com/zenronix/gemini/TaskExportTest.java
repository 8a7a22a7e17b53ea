/*
 * Checks the task export and import round trip over HTTP. export() fetches the file for a type
 * code, importFile() posts text back as a multipart upload, and live() finds a task by name among
 * rows not at status 4. Tests mark the originals as status 4 before importing, so the import has
 * no live task to clash with, and they read the imported tasks back through TaskBaseTest.details.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.utils.GZipUtil;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * GET /gemini/task/downloadFile writes a file that POST /gemini/task/importConfig reads back.
 */
class TaskExportTest extends TaskBaseTest {

    private String export(String typeCode) {
        // The type code plus the tag is sent as the taskCode parameter, and the whole response
        // body comes back as a string.
        return rest.getForObject(TASK + "downloadFile?taskCode=" + typeCode + tag, String.class);
    }

    private JSONObject importFile(String text) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new ByteArrayResource(text.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                // The part needs a filename to be sent as a file, and ByteArrayResource has none
                // by default.
                return "GeminiTask.json";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // A plain RestTemplate is used because its form converter writes the multipart body.
        return JSON.parseObject(new RestTemplate().postForObject(rest.getRootUri() + TASK + "importConfig",
                new HttpEntity<>(form, headers), String.class));
    }

    private Long live(String name) {
        return jdbc.queryForObject("select task_id from GEMINI_TASK where task_name = ? and status != 4", Long.class, name + tag);
    }

    @Test
    void exportedTasksComeBackOnImport() {
        Long typeId = type("exp");
        Long template = template();
        JSONObject full = task("全", typeId, template);
        withAll(full);
        add(full);
        add(task("简", typeId, template));
        String file = export("exp");
        // With the tasks and the variables gone, the import gives the variables new ids.
        jdbc.update("update GEMINI_TASK set status = 4 where type_id = ?", typeId);
        jdbc.update("delete from GEMINI_VARIABLE where variable_code like ?", "%" + tag);

        JSONObject rsp = importFile(file);
        assertEquals("0000", rsp.getString("respCode"));
        // A clean import reports no failTaskCodes at all.
        assertNull(rsp.get("failTaskCodes"));
        JSONObject details = details(live("全"));
        assertEquals("0000", details.getString("respCode"));
        assertEquals("内容*{名a}*{名b}", details.getString("messageContent"));
        assertEquals("SMS_" + tag, details.getString("thirdpartyTemplateId"));
        assertEquals("MAIL_" + tag, details.getString("thirdPartyEmailTemplateId"));
        assertEquals(Arrays.asList("C1", "C2"), details.getJSONObject("taskConditionData").getJSONArray("conditionCodeList"));
        assertEquals("0000", details(live("简")).getString("respCode"));

        // Importing the same file again, with both tasks live, lists the type code once for each
        // of the two tasks.
        assertEquals(Arrays.asList("exp" + tag, "exp" + tag), importFile(file).getJSONArray("failTaskCodes"));
    }

    @Test
    void taskWhoseTemplateIsGoneIsNotExported() {
        JSONObject req = task("缺模板", type("gone"), template());
        withAll(req);
        add(req);
        // Removing the template row leaves the type's only task without one, so export returns a
        // plain-text message instead of a file.
        jdbc.update("delete from GEMINI_TEMPLATE where template_name = ?", "tpl" + tag);
        assertEquals("没有可导出的配置", export("gone"));
    }

    @Test
    void typeWithOneTaskWhoseTemplateIsGoneIsNotExported() {
        addTwoTasksSecondWithoutTemplate(type("half"));
        // One task without a template is enough to stop the whole type from exporting.
        assertEquals("没有可导出的配置", export("half"));
    }

    @Test
    void taskWithEmptyReceiverListIsImported() {
        add(task("无人", type("norcv"), template()));
        // The export body is gzipped text; it is unpacked, its first entry is given an empty
        // taskReceiver array, and it is packed again before import.
        JSONArray entries = JSON.parseArray(GZipUtil.ungzip(export("norcv")));
        entries.getJSONObject(0).put("taskReceiver", new JSONArray());
        jdbc.update("update GEMINI_TASK set status = 4 where task_name = ?", "无人" + tag);
        assertEquals("0000", importFile(GZipUtil.gzip(entries.toJSONString())).getString("respCode"));
        assertEquals("0000", details(live("无人")).getString("respCode"));
    }
}
