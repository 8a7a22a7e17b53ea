/*
 * Input for editing a variable. It has the same fields as the add request, with variableId
 * selecting the row to change.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑变量busi入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableEditBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 4172248016582191922L;

    /** 变量ID */
    private Long variableId;

    /** 变量编码 */
    private String variableCode;

    /** 变量名称 */
    private String variableName;

    /** 模块编码 */
    private String moduleCode;

    /** 模块名称 */
    private String moduleName;

    /** 状态 0停用/1启用 */
    private Integer status;

    /** 备注 */
    private String remark;
}
