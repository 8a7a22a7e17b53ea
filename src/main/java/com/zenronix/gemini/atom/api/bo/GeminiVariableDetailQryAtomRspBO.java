/*
 * Single variable returned by the atom detail query, with the same field set as the VariableBO
 * list row.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 变量详情查询atom出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariableDetailQryAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -2320515213199028813L;

    /** 变量ID */
    private Long variableId;

    /** 变量编码 */
    private String variableCode;

    /** 变量名称 */
    private String variableName;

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
