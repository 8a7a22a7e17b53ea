/*
 * Checks a task's conditions by evaluating each formula as JavaScript. The task's values are bound
 * as script variables, and the task passes only when every formula returns true. A task with no
 * values is rejected, as is one where any formula returns false or the script engine throws a
 * ScriptException.
 */
package com.zenronix.gemini.utils.filter.impl;

import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;
import com.zenronix.gemini.utils.filter.MessageFilter;

import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 任务条件过滤器
 */
public class TaskConditionFilter implements MessageFilter {
    private static final Logger log = LoggerFactory.getLogger(TaskConditionFilter.class);

    @Override
    public Boolean doFilter(TaskBO taskBo) {
        // With no values there is nothing for the formulas to read, so the task is rejected even
        // if it has no conditions.
        if (CollectionUtils.isEmpty(taskBo.getValueMap())) {
            return false;
        }

        Map<String, String> valueMap = taskBo.getValueMap();
        // A new engine is built for each call, so variables from one task never leak into another.
        ScriptEngine engine = getScriptEngine(valueMap);
        try {
            // Stops at the first false formula; an empty condition list passes.
            for (GeminiTaskConditionPO taskConditionPo : taskBo.getTaskConditionList()) {
                // Values are bound as strings and JavaScript coerces them. Example: count bound to
                // "5" makes "count > 3" compare 5 with 3 and yield true. A formula that returns a
                // non-Boolean fails the cast, and that exception is not caught here.
                if (false == ((Boolean) engine.eval(taskConditionPo.getConditionFormula()))) {
                    return false;
                }
            }
            return true;
        } catch (ScriptException e) {
            log.error("脚本引擎计算条件过滤异常：{}", e.getMessage());
            return false;
        }
    }

    private ScriptEngine getScriptEngine(Map<String, String> valueMap) {
        ScriptEngineManager manager = new ScriptEngineManager();
        // ScriptEngineManager returns null when no engine is registered under this name; the put
        // below would then fail.
        ScriptEngine engine = manager.getEngineByName("js");
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            // Each map key becomes a global variable that the formulas can refer to by that name.
            engine.put(entry.getKey(), entry.getValue());
        }
        return engine;
    }
}
