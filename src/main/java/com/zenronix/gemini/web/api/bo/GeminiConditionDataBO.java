/*
 * Holds one condition tied to a task, keeping the formula both as stored and as shown, plus its
 * code list and status; Lombok supplies accessors and equality.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class GeminiConditionDataBO implements Serializable {

    private static final long serialVersionUID = -5334394253639797659L;
    @DocField(desc = "条件Id")
    private Long conditionId;
    @DocField(desc = "任务Id")
    private Long taskId;
    @DocField(desc = "条件式子")
    private String conditionFormula;
    @DocField(desc = "条件式子展示")
    private String conditionFormulaStr;
    @DocField(desc = "条件数组")
    private List<String> conditionCodeList;
    @DocField(desc = "状态")
    private Integer status;


}
