/*
 * Input for creating a notification type: code, name, owning module with its display name, status
 * and remark, plus the inherited userName.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增通知类型busi入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeAddBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 2845145067812534001L;

    /** 类型编码 */
    private String typeCode;

    /** 类型名称 */
    private String typeName;

    /** 模块编码 */
    private String moduleCode;

    /** 模块名称 */
    private String moduleName;

    /** 状态 0停用/1启用 */
    private Integer status;

    /** 备注 */
    private String remark;
}
