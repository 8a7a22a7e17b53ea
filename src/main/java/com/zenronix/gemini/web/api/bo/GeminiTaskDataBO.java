/*
 * Holds one row of task list data, which pairs the task's settings with readable descriptions and
 * audit fields. There is no parent class, so Lombok's equals and hashCode cover only the fields
 * declared here.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务列表数据
 */
@Data
public class GeminiTaskDataBO implements Serializable {
    private static final long serialVersionUID = 3904185766421317249L;

    @DocField(desc = "任务Id")
    private Long taskId;

    @DocField(desc = "任务编码")
    private String taskCode;

    @DocField(desc = "任务名称")
    private String taskName;

    @DocField(desc = "通知类型Id")
    private Long typeId;

    /**
     * sendType holds the raw value and sendTypeDesc its readable text, and nothing in this class
     * keeps the two in step.
     */
    @DocField(desc = "推送方式")
    private String sendType;

    @DocField(desc = "推送方式描述")
    private String sendTypeDesc;

    /**
     * Like the other coded fields, this is a nullable Integer, so an unset value stays null rather
     * than reading as 0.
     */
    @DocField(desc = "执行方式 0-手动 1-系统")
    private Integer executeWay;

    @DocField(desc = "执行方式描述")
    private String executeWayDesc;

    @DocField(desc = "是否单次执行 0-否 1-是")
    private Integer isSingle;

    @DocField(desc = "消息创建模式 1-基于模板 2-新建消息")
    private Integer messageCreatePattern;

    @DocField(desc = "通知模板Id")
    private Long templateId;

    @DocField(desc = "模板-消息标题")
    private String messageTitle;

    @DocField(desc = "模板-消息内容")
    private String messageContent;

    @DocField(desc = "是否弹窗通知 0-否 1-是")
    private Integer isPopup;

    @DocField(desc = "弹窗自动关闭时间")
    private Integer popupTime;

    @DocField(desc = "所属模块编码")
    private String moduleCode;

    @DocField(desc = "所属模块名称")
    private String moduleName;

    /**
     * A missing status stays null and is not read as 0.
     */
    @DocField(desc = "状态 0-暂停中 1-开启中 2-推送中 3-完成 4 删除 5 草稿")
    private Integer status;

    @DocField(desc = "备注")
    private String remark;

    @DocField(desc = "扩展字段1")
    private String taskAttrValue1;

    @DocField(desc = "扩展字段2")
    private String taskAttrValue2;

    @DocField(desc = "扩展字段3")
    private String taskAttrValue3;

    /**
     * Date is mutable and Lombok's getter returns the stored instance, so a caller that changes it
     * changes this row.
     */
    @DocField(desc = "创建时间")
    private Date createTime;

    @DocField(desc = "更新时间")
    private Date updateTime;

    @DocField(desc = "创建人")
    private String createOperName;

    @DocField(desc = "更新人")
    private String updateOperName;
}
