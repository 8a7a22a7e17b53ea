/*
 * Input for creating a variable: code, name, owning module with display name, status and remark.
 * The class name uses "Rep" where other request classes use "ReqBO", so searches for ReqBO miss
 * it.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增变量busi入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableAddBusiRepBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -603148293962760923L;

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
