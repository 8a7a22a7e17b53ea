/*
 * Checks a task's values against its configured conditions by evaluating each condition formula as
 * JavaScript. The value map is bound as global string variables into a script engine created for
 * this call. Formulas are then evaluated in order. The result passes only if every non-empty
 * formula yields true.
 */
package com.zenronix.gemini.filter.impl;

import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;
import com.zenronix.gemini.filter.MessageFilter;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;

import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 任务配置过滤条件
 *
 */
public class TaskConditionFilter implements MessageFilter {
    private static final Logger log = LoggerFactory.getLogger(TaskConditionFilter.class);

    @Override
    public GeminiFilterRspBO doFilter(TaskBO taskBo){

        GeminiFilterRspBO retBo = new GeminiFilterRspBO();
        // Fail is the default, so a null or empty value map fails with no description.
        retBo.setPass(false);

        if (CollectionUtils.isEmpty(taskBo.getValueMap())) {
            return retBo;
        }
        Map<String, String> valueMap = taskBo.getValueMap();

        ScriptEngine engine = getScriptEngine(valueMap);

        try{
            for (GeminiTaskConditionPO taskConditionPo : taskBo.getTaskConditionList()) {
                if (StringUtils.isEmpty(taskConditionPo.getConditionFormula())) {
                    continue;
                }
                // The first false result stops evaluation and fails. A null or non-Boolean result
                // throws during the cast or unboxing and is handled by the catch below.
                if (!((Boolean) engine.eval(taskConditionPo.getConditionFormula()))) {
                    return retBo;
                }
            }
        } catch (Exception e) {
            // Errors such as a formula naming a variable absent from the map fail the task with a
            // hint to check the data set.
            log.error("脚本引擎计算条件过滤异常：{}", e.getMessage());
            retBo.setDesc("脚本引擎计算条件过滤异常,请检查数据集是否包含过滤条件中的字段。");
            return retBo;
        }
        retBo.setPass(true);
        return retBo;

    }

    /**
     * Each map entry becomes an engine variable holding its string value, so a formula that
     * compares numbers is comparing these strings.
     */
    private ScriptEngine getScriptEngine(Map<String, String> valueMap) {
        ScriptEngineManager manager = new ScriptEngineManager();
        ScriptEngine engine = manager.getEngineByName("js");
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            engine.put(entry.getKey() , entry.getValue());
        }
        return engine;
    }
}
