/*
 * Carries the result of a task-details query as a plain data object. Lombok @Data generates its
 * accessors and toString, and equals and hashCode also cover the fields of the GeminiRspBaseBO
 * parent. No logic runs inside it, so callers fill and read the fields directly.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * @Description 任务详情查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskDetailsQryRspBO extends GeminiRspBaseBO {
    /**
     * Used by Java serialization to match serialized forms of this class.
     */
    private static final long serialVersionUID = 9074801975126991132L;

    @DocField(desc = "任务编码")
    private String taskCode;

    @DocField(desc = "任务名称")
    private String taskName;

    @DocField(desc = "通知类型Id")
    private Long typeId;

    @DocField(desc = "通知分类名称")
    private String typeName;

    @DocField(desc = "推送方式")
    private String sendType;

    @DocField(desc = "执行方式 0-手动 1-系统")
    private Integer executeWay;

    @DocField(desc = "是否单次执行 0-否 1-是")
    private Integer isSingle;

    @DocField(desc = "消息创建模式 1-基于模板 2-新建消息")
    private Integer messageCreatePattern;

    /**
     * This is not derived from messageCreatePattern here, so whoever fills the response must keep
     * the two in step.
     */
    @DocField(desc = "消息创建模式转译 1-基于模板 2-新建消息")
    private String messageCreatePatternStr;

    @DocField(desc = "通知模板Id")
    private Long templateId;

    @DocField(desc = "模板-消息标题")
    private String messageTitle;

    @DocField(desc = "模板-消息内容")
    private String messageContent;

    /**
     * This is held apart from messageContent, so setting one leaves the other unchanged.
     */
    @DocField(desc = "模板-消息内容-富文本格式")
    private String messageContentHtml;

    @DocField(desc = "是否弹窗通知 0-否 1-是")
    private Integer isPopup;

    @DocField(desc = "弹窗自动关闭时间")
    private Integer popupTime;

    @DocField(desc = "所属模块编码")
    private String moduleCode;

    @DocField(desc = "所属模块名称")
    private String moduleName;

    @DocField(desc = "状态 0-暂停中 1-开启中 2-推送中 3-完成")
    private Integer status;

    @DocField(desc = "备注")
    private String remark;

    /**
     * Generated equals and hashCode compare this through GeminiConditionDataBO's own equals.
     */
    @DocField(desc = "任务条件")
    private GeminiConditionDataBO taskConditionData;

    @DocField(desc = "阿里短信数量")
    private Integer aliMessageCount;

    @DocField(desc = "邮件数量")
    private Integer emailCount;

    @DocField(desc = "更新时间")
    private Date updateTime;

    @DocField(desc = "扩展字段1")
    private String taskAttrValue1;

    @DocField(desc = "扩展字段2")
    private String taskAttrValue2;

    @DocField(desc = "扩展字段3")
    private String taskAttrValue3;


}
