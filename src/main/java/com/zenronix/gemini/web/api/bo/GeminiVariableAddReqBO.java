/*
 * Request to add a variable. Every field except remark is marked required in its DocField, unlike
 * GeminiVariableEditReqBO, where only variableId is. Status is the Integer code, and the module is
 * given as both code and name.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增变量入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableAddReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -1090135567097003711L;

    /** 变量编码 */
    @DocField(desc = "变量编码", required = true)
    private String variableCode;

    /** 变量名称 */
    @DocField(desc = "变量名称", required = true)
    private String variableName;

    /** 模块编码 */
    @DocField(desc = "模块编码", required = true)
    private String moduleCode;

    /** 模块名称 */
    @DocField(desc = "模块名称", required = true)
    private String moduleName;

    /** 状态 0停用/1启用 */
    @DocField(desc = "状态", required = true)
    private Integer status;

    /** 备注 */
    @DocField(desc = "备注")
    private String remark;
}
