/*
 * Response BO for one condition: ids, the formula in two string forms, a code list, status and
 * audit fields, over the shared response base.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates the accessors, and equality also compares the base response fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiConditionDetailsAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 8925112019975980126L;

    private Long conditionId;

    private Long taskId;

    private String conditionFormula;

    private String conditionFormulaStr;

    private List<String> conditionCodeList;

    private Integer status;

    private Date createTime;

    private String createOperName;

    private Date updateTime;

    private String updateOperName;

}
