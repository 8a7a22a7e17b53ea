/*
 * Edit request for a notification type: typeId is marked required and picks the record, while
 * code, name, module, status and remark are not marked required. Status here is the Integer code,
 * unlike the String label in the detail response.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 编辑通知类型入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeEditReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 2334804477438267776L;

    /** 类型ID */
    @DocField(desc = "类型ID", required = true)
    private Long typeId;

    /** 类型编码 */
    @DocField(desc = "类型编码")
    private String typeCode;

    /** 类型名称 */
    @DocField(desc = "类型名称")
    private String typeName;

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
