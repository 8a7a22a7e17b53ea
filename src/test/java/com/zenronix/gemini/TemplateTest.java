/*
 * Checks the template ability routes: adding, reading details, listing, paging, editing and
 * changing status. Variables are inserted by SQL, templates are added through the route with
 * template() building the request, and ids are read back by template name. The tag is the template
 * name itself, so a test can add only one template through add(); any second add under that name
 * is expected to be refused.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Template routes: add, details, list, page list, edit and status change.
 */
class TemplateTest extends GeminiTestSupport {

    private static final String ADD = ABILITY + "GeminiTemplateAddService/addTemplate";
    private static final String DETAILS = ABILITY + "GeminiTemplateDetailsQryService/qryTemplateDetails";
    private static final String LIST = ABILITY + "GeminiTemplateListQryService/";
    private static final String EDIT = ABILITY + "GeminiTemplateEditService/";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Unique per instance, it serves as the template name and as the suffix of each variable code.
     */
    private final String tag = "T" + System.nanoTime();

    private Long variable(String code, String name) {
        jdbc.update("insert into GEMINI_VARIABLE (variable_code, variable_name, module_code, module_name, status)"
                + " values (?, ?, 'GEMINI', '通知中心', 1)", code + tag, name);
        return jdbc.queryForObject("select variable_id from GEMINI_VARIABLE where variable_code = ?", Long.class, code + tag);
    }

    private JSONObject template(String name, String content, List<Long> variableIds) {
        JSONObject req = new JSONObject();
        req.put("templateName", name);
        req.put("moduleCode", "GEMINI");
        req.put("moduleName", "通知中心");
        req.put("messageTitle", "标题");
        req.put("messageContent", content);
        // The HTML text is the plain content wrapped in a paragraph tag.
        req.put("messageContentHtml", "<p>" + content + "</p>");
        req.put("createWay", 1);
        req.put("status", 1);
        // A null list adds a template with no variable links, as several tests do.
        req.put("variableIdList", variableIds);
        return req;
    }

    private Long add(JSONObject req) {
        assertEquals("0000", post(ADD, req).getString("respCode"));
        // Looks up by name alone, so a second template with the same name would make
        // queryForObject throw.
        return jdbc.queryForObject("select template_id from GEMINI_TEMPLATE where template_name = ?", Long.class,
                req.getString("templateName"));
    }

    private JSONObject details(Long templateId) {
        return post(DETAILS, "{\"templateId\":" + templateId + "}");
    }

    @Test
    void addedTemplateShowsVariableNamesInDetails() {
        Long user = variable("user", "用户名");
        Long code = variable("code", "验证码");
        Long id = add(template(tag, "您好*{" + user + "}，验证码*{" + code + "}", Arrays.asList(user, code)));
        // Two enabled link rows are expected, one per variable in variableIdList.
        assertEquals(2, jdbc.queryForObject(
                "select count(1) from GEMINI_REL_TEMPLATE_VARIABLE where template_id = ? and status = 1", Integer.class, id));
        JSONObject rsp = details(id);
        assertEquals("0000", rsp.getString("respCode"));
        // Each *{id} placeholder is shown as *{name}; for example, the user variable appears as
        // *{用户名}.
        assertEquals("您好*{用户名}，验证码*{验证码}", rsp.getString("messageContent"));
    }

    @Test
    void sameNameInSameModuleIsRefused() {
        add(template(tag, "正文", null));
        // A second template with the same name and module is refused with 1003.
        assertEquals("1003", post(ADD, template(tag, "另一正文", null)).getString("respCode"));
    }

    @Test
    void detailsOfTemplateWithoutVariables() {
        Long id = add(template(tag, "没有变量", null));
        JSONObject rsp = details(id);
        assertEquals("0000", rsp.getString("respCode"));
        // Content with no placeholders comes back unchanged.
        assertEquals("没有变量", rsp.getString("messageContent"));
    }

    @Test
    void listAndPageListFindTheTemplate() {
        add(template(tag, "列表", null));
        // The list filter is the tag, which is unique to this test, so the first entry is this
        // template.
        JSONObject list = post(LIST + "qryTemplateList", "{\"templateName\":\"" + tag + "\"}");
        assertEquals("0000", list.getString("respCode"));
        assertEquals(tag, list.getJSONArray("templateDataList").getJSONObject(0).getString("templateName"));

        JSONObject data = post(LIST + "qryTemplatePageList", "{\"templateName\":\"" + tag + "\",\"pageNo\":1,\"pageSize\":10}")
                .getJSONObject("data");
        assertEquals(1, data.getIntValue("recordsTotal"));
        // A template added with status 1 shows statusStr 启用.
        assertEquals("启用", data.getJSONArray("rows").getJSONObject(0).getString("statusStr"));
    }

    @Test
    void editTemplateInfoChangesTextAndVariables() {
        Long user = variable("user", "用户名");
        Long id = add(template(tag, "旧正文", null));
        JSONObject req = template(tag, "新正文*{" + user + "}", Arrays.asList(user));
        req.put("templateId", id);
        assertEquals("0000", post(EDIT + "editTemplateInfo", req).getString("respCode"));
        assertEquals("新正文*{用户名}", details(id).getString("messageContent"));
        // An id of -1 matches no template, so the edit answers 5001.
        req.put("templateId", -1);
        assertEquals("5001", post(EDIT + "editTemplateInfo", req).getString("respCode"));
    }

    @Test
    void editTemplateStatusDisablesOnlyAnEnabledTemplate() {
        Long id = add(template(tag, "状态", null));
        // Moving the enabled template to status 0 succeeds; a second request for status 0 answers
        // 1006.
        JSONObject rsp = post(EDIT + "editTemplateStatus", "{\"templateId\":" + id + ",\"status\":0,\"callWay\":\"1\"}");
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(0, details(id).getIntValue("status"));
        assertEquals("1006", post(EDIT + "editTemplateStatus", "{\"templateId\":" + id + ",\"status\":0,\"callWay\":\"1\"}")
                .getString("respCode"));
    }
}
