/*
 * Single notification type returned by the atom detail query, with module, audit names and
 * timestamps.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 通知类型详情查询atom出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeDetailQryAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 542380828401438074L;

    /** 类型ID */
    private Long typeId;

    /** 类型编码 */
    private String typeCode;

    /** 类型名称 */
    private String typeName;

    /** 模块编码 */
    private String moduleCode;

    /** 模块名称 */
    private String moduleName;

    /** 状态（字典翻译后） */
    private String status;

    /** 备注 */
    private String remark;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 创建人 */
    private String createOperName;

    /** 更新人 */
    private String updateOperName;
}
