/*
 * Paged notification type query: paging fields come from GeminiReqPageBaseBO, and the filters are
 * type code, type name, module code and the Integer status code, none of them marked required.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知类型分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeListReqBO extends GeminiReqPageBaseBO {

    private static final long serialVersionUID = -3343494511720317944L;

    /** 类型编码 */
    @DocField(desc = "类型编码")
    private String typeCode;

    /** 类型名称 */
    @DocField(desc = "类型名称")
    private String typeName;

    /** 模块编码 */
    @DocField(desc = "模块编码")
    private String moduleCode;

    /** 状态 */
    @DocField(desc = "状态")
    private Integer status;
}
