/*
 * Input for creating a notification task. It combines task settings (execution way, single-run
 * flag, popup behaviour, module, status) with message content given either as a templateId or as
 * an inline title, plain and rich-text content and variable ID list, depending on
 * messageCreatePattern. Conditions and receivers arrive as lists of web-layer BOs. SMS and email
 * each carry their own third-party template code. The inherited userName is included in equals and
 * hashCode through callSuper.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskReceiverDataBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 新增任务业务入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskAddBusiReqBO extends GeminiReqBaseBO {
    /**
     * Pinning serialVersionUID stops the JVM from deriving it from the class shape, so adding a
     * field does not by itself change the stream identity.
     */
    private static final long serialVersionUID = -2895730175614406837L;

    /**
     * 任务编码
     */
    private String taskCode;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 通知类型Id
     */
    private Long typeId;

    /**
     * 推送方式
     */
    private String sendType;

    /**
     * 短信第三方模板编码
     */
    private String thirdPartyTemplateId;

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
     * 通知模板Id
     */
    private Long templateId;

    /**
     * 模板-消息标题
     */
    private String messageTitle;

    /**
     * 模板-消息内容
     */
    private String messageContent;

    /**
     * 模板-消息内容-富文本格式
     */
    private String messageContentHtml;

    /**
     * 模板-变量Id列表
     */
    private List<Long> variableIdList;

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
     * 状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 任务条件列表
     */
    private List<GeminiConditionDataBO> taskConditionList;

    /**
     * 推送对象
     */
    private List<GeminiTaskReceiverDataBO> taskReceiverList;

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
     * 邮件第三方模板编码
     */
    private String thirdPartyEmailTemplateId;
}
