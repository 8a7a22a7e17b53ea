/*
 * Edit request for a variable picked by the required variableId; code, name, module, status and
 * remark are not marked required. Apart from the id, it has the same fields as
 * GeminiVariableAddReqBO.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑变量入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableEditReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -4034043573555599739L;

    /** 变量ID */
    @DocField(desc = "变量ID", required = true)
    private Long variableId;

    /** 变量编码 */
    @DocField(desc = "变量编码")
    private String variableCode;

    /** 变量名称 */
    @DocField(desc = "变量名称")
    private String variableName;

    /** 模块编码 */
    @DocField(desc = "模块编码")
    private String moduleCode;

    /** 模块名称 */
    @DocField(desc = "模块名称")
    private String moduleName;

    /** 状态 0停用/1启用 */
    @DocField(desc = "状态")
    private Integer status;

    /** 备注 */
    @DocField(desc = "备注")
    private String remark;
}
