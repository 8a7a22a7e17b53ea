/*
 * Groups every record that describes one task into one object: its type, the task row, its trigger
 * conditions and receivers, linked third-party template rows, the template content, the
 * template-variable links and the variables themselves. Lombok @Data supplies getters and setters
 * for all fields. The variable list alone can also be filled one entry at a time.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.dao.po.GeminiTaskReceiverPO;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;
import com.zenronix.gemini.dao.po.GeminiTypePO;
import com.zenronix.gemini.dao.po.GeminiVariablePO;
import com.zenronix.gemini.dao.po.RelTemplateVariablePO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class GeminiTaskExportInfo {

    /**
     * 任务分类信息
     */
    private GeminiTypePO typeInfo;

    /**
     * 任务信息
     */
    private GeminiTaskPO taskInfo;

    /**
     * 任务触发条件信息
     */
    private List<GeminiTaskConditionPO> taskCondition;

    /**
     * 任务接收人信息
     */
    private List<GeminiTaskReceiverPO> taskReceiver;

    /**
     * 模板关联模板内容信息（短信、邮件第三方模板各一条，可为空）
     */
    private List<GeminiRelTemplatePO> relTemplateInfo;

    /**
     * 模板内容信息
     */
    private GeminiTemplatePO templateInfo;

    /**
     * 关联模板变量信息
     */
    private List<RelTemplateVariablePO> relTemplateVariableInfo;

    /**
     * 变量信息
     */
    private List<GeminiVariablePO> variableInfo = new ArrayList<>();


    /**
     * Appends to the list created at declaration, so callers can gather variables one by one
     * without setting the list first.
     */
    public void addVariableInfo(GeminiVariablePO variablePO) {
        this.variableInfo.add(variablePO);
    }

    /**
     * This is derived from taskInfo rather than stored, so taskInfo must be set before calling it;
     * otherwise this throws NullPointerException.
     */
    public String getTaskCode() {
        return this.taskInfo.getTaskCode();
    }
}
