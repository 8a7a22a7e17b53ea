/*
 * Persistence record of a condition tied to a task by taskId. It holds the formula, a readable
 * description of it, the condition codes as one JSON array string, a status, and creation and
 * update audit fields. Lombok @Data generates the accessors.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 任务条件持久化对象
 */
@Data
public class GeminiTaskConditionPO implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6017713356029581384L;

    /**
     * 条件ID
     */
    private Long conditionId;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 条件公式
     */
    private String conditionFormula;

    /**
     * 条件公式描述
     */
    private String conditionFormulaStr;

    /**
     * 条件编码列表（JSON数组字符串）
     */
    private String conditionCodeList;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人
     */
    private String createOperName;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新人
     */
    private String updateOperName;
}
