/*
 * Paged filter input for notification types: pageNo and pageSize come from GeminiReqPageBaseBO,
 * and the other fields here narrow the result.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知类型分页查询atom入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeListAtomReqBO extends GeminiReqPageBaseBO {

    private static final long serialVersionUID = -4051913414707347013L;

    /** 类型编码 */
    private String typeCode;

    /** 类型名称 */
    private String typeName;

    /** 模块编码 */
    private String moduleCode;

    /** 状态 */
    private Integer status;

    /** 排序字段 */
    private String orderBy;
}
