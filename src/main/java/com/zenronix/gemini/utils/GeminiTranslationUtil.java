/*
 * Rewrites template text by replacing placeholders with map values. Both the *{key} and @{key}
 * styles, with keys made of word characters, go through one shared regex routine that looks up the
 * bare key and inserts its value literally. The two map helpers rewrite a caller's map in place so
 * that its values become placeholders themselves. This lets valueReplacementId chain two passes:
 * ids to @{code}, then codes to values.
 */
package com.zenronix.gemini.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GeminiTranslationUtil {

    private static final Logger log= LoggerFactory.getLogger(GeminiTranslationUtil.class);

    private GeminiTranslationUtil() {
        // 私有化
    }
    /** *{variable_indent}格式的占位符 * */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("(\\*\\{)([\\w]+)(})");
    /** @{variable_code}格式的占位符 **/
    private static final Pattern POUND_SIGN_PATTERN = Pattern.compile("(@\\{)([\\w]+)(})");


    /**
     * 将模板内容中模板变量id的占位符替换为对应模板变量名code
     * 模板变量id的占位符格式：*{variable_id}-----------------   *{1001}
     *
     * @param templateContent 原始模板内容
     * @param valueMap        转换map  key：模板变量id    value：模板变量名
     */
    public static String nameReplacementId(String templateContent, Map<String, String> valueMap) {
        // Each *{id} is replaced by valueMap's entry for that id, so "*{1001}" with {1001: "name"}
        // gives "name"; an id with no entry becomes empty text.
        return placeholderSubstitution(templateContent, valueMap);
    }

    /**
     * 将模板内容中模板变量id的占位符替换为对应模板变量名code
     * 模板变量code的占位符格式：*{variable_code}
     *
     * @param templateContent 原始模板内容
     * @param codeMap         转换map  key：模板变量id    value：模板变量名
     */
    public static String codeReplacementId(String templateContent, Map<String, String> codeMap) {
        // Wrapping first turns {1001: "name"} into {1001: "*{name}"}, so the result still holds
        // star placeholders, now keyed by code; the caller's map is changed in place.
        conversionMap(codeMap);
        return placeholderSubstitution(templateContent, codeMap);
    }

    /**
     * 将模板内容中模板变量code的占位符替换为对应模板变量value
     *
     * @param templateContent 原始模板内容
     * @param codeMap         转换map  key：模板变量id    value：模板变量code
     * @param valueMap        转换map  key：模板变量code    value：模板变量值
     */
    public static String valueReplacementId(String templateContent
            , Map<String, String> codeMap, Map<String, String> valueMap) {
        // The caller's codeMap is rewritten before the first pass: "*{1001}" with {1001: "name"}
        // becomes "@{name}", and the second pass with {name: "Tom"} then yields "Tom".
        completionMap(codeMap);
        // 将模板id的占位符替换为模板变量code的占位符
        String codeTemplateContent = placeholderSubstitution(templateContent, codeMap);
        // 将模板变量code的占位符替换为模板变量值
        return variableSubstitution(codeTemplateContent, valueMap);
    }

    // 获取模板中*{variable_indent}格式占位符中的模板变量id列表
    public static List<Long> getPlaceholderList(String templateContent) {
        // 匹配所有占位符
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(templateContent);
        // 全部变量id列表
        List<Long> variableIdList = new ArrayList<>();
        // Duplicate ids are kept, in the order they appear in the template.
        while (matcher.find()) {
            // 占位符
            String param = matcher.group();
            // Stripping the marker characters leaves the bare key; a key that is not a decimal
            // number makes Long.valueOf throw NumberFormatException.
            variableIdList.add(Long.valueOf(param.replace("*", "").replace("{", "").replace("}", "")));
        }
        log.info("模板中的变量Id：{}", variableIdList);
        return variableIdList;
    }

    /**
     * 将*{variable_indent}格式占位符替换为valueMap中对应的值
     */
    public static String placeholderSubstitution(String templateContent, Map<String, String> valueMap) {
        // 匹配所有占位符
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(templateContent);
        return directReplacement(matcher, valueMap);
    }

    /**
     * 将@{variable_code}格式占位符替换为valueMap中对应的值
     */
    public static String variableSubstitution(String templateContent, Map<String, String> valueMap) {
        // 匹配所有占位符
        Matcher matcher = POUND_SIGN_PATTERN.matcher(templateContent);
        return directReplacement(matcher, valueMap);
    }

    // 根据格式匹配占位符，根据占位符将模板变量替换成指定格式
    private static String directReplacement(Matcher matcher, Map<String, String> valueMap) {
        // 新的模板替换
        StringBuffer rspTemplate = new StringBuffer();
        // The key is the whole match with every '*', '@', '{' and '}' removed, so the same loop
        // serves both placeholder styles; quoteReplacement stops a '$' or '\' in a value from
        // being read as a group reference.
        while (matcher.find()) {
            // 占位符
            String param = matcher.group();
            // 根据占位符获取新的格式
            Object value = valueMap.get(param.replace("*", "").replace("@", "")
                    .replace("{", "").replace("}", ""));
            // 新的替换字符，按字面值替换
            matcher.appendReplacement(rspTemplate, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        // 将剩余的内容附加到 StringBuffer 中
        matcher.appendTail(rspTemplate);
        if (log.isDebugEnabled()) {
            log.debug("转换后的内容：{}", rspTemplate);
        }
        return rspTemplate.toString();
    }

    /**
     * 将codeMap中的value包装为@{value}格式
     */
    public static void completionMap(Map<String, String> codeMap) {
        if (CollectionUtils.isEmpty(codeMap)) {
            return;
        }
        for (Map.Entry<String, String> entry : codeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A value is wrapped only when it neither starts with "@{" nor ends with "}", so
            // "name" becomes "@{name}" while "@{name}" is left as it is.
            if (!value.startsWith("@{") && !value.endsWith("}")) {
                codeMap.put(key, "@{" + value + "}");
            }
        }
    }

    /**
     * 将codeMap中的value包装为*{value}格式
     *
     * @param codeMap map  key:模板变量id，value:模板变量名
     */
    public static void conversionMap(Map<String, String> codeMap) {
        if (CollectionUtils.isEmpty(codeMap)) {
            return;
        }
        for (Map.Entry<String, String> entry : codeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Same test with "*{": "name" becomes "*{name}"; a null or empty map has already
            // returned unchanged.
            if (!value.startsWith("*{") && !value.endsWith("}")) {
                codeMap.put(key, "*{" + value + "}");
            }
        }
    }
}
