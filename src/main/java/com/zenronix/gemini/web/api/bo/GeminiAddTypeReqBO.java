/*
 * Request to create a notification type. @DocField marks five fields as required: typeCode,
 * typeName, moduleCode, moduleName and status. remark is optional. The flags exist only as
 * annotations, and this class does not check them itself. Lombok generates equality that includes
 * the base request fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增通知类型入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiAddTypeReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 2641765841802900232L;

    /** 类型编码 */
    @DocField(desc = "类型编码", required = true)
    private String typeCode;

    /** 类型名称 */
    @DocField(desc = "类型名称", required = true)
    private String typeName;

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
