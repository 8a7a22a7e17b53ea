package com.zenronix.gemini.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 通知任务持久化对象
 */
@Data
public class GeminiTaskPO implements Serializable {
    private static final long serialVersionUID = -3158261430911420571L;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 任务编码（取通知类型编码）
     */
    private String taskCode;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 通知类型ID
     */
    private Long typeId;

    /**
     * 推送方式（JSON数组字符串）
     */
    private String sendType;

    /**
     * 执行方式 0-手动 1-系统
     */
    private Integer executeWay;

    /**
     * 是否单次执行 0-否 1-是
     */
    private Integer isSingle;

    /**
     * 消息创建模式 1-基于模板 2-新建消息
     */
    private Integer messageCreatePattern;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 是否弹窗通知 0-否 1-是
     */
    private Integer isPopup;

    /**
     * 弹窗自动关闭时间
     */
    private Integer popupTime;

    /**
     * 所属模块编码
     */
    private String moduleCode;

    /**
     * 所属模块名称
     */
    private String moduleName;

    /**
     * 状态 0-暂停中 1-开启中 2-推送中 3-完成 4-删除 5-草稿
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 扩展字段1
     */
    private String taskAttrValue1;

    /**
     * 扩展字段2
     */
    private String taskAttrValue2;

    /**
     * 扩展字段3
     */
    private String taskAttrValue3;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 创建人
     */
    private String createOperName;

    /**
     * 更新人
     */
    private String updateOperName;

    /**
     * 排序字段
     */
    private String orderBy;
}
