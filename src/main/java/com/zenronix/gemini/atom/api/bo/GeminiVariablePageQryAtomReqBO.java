/*
 * Paged filter input for variables: pageNo and pageSize come from the page base, and the other
 * fields here narrow the result.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变量分页查询atom入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariablePageQryAtomReqBO extends GeminiReqPageBaseBO {

    private static final long serialVersionUID = 2688524688295720141L;

    /** 变量名称 */
    private String variableName;

    /** 变量编码 */
    private String variableCode;

    /** 模块编码 */
    private String moduleCode;

    /** 状态 */
    private Integer status;

    /** 排序字段 */
    private String orderBy;
}
