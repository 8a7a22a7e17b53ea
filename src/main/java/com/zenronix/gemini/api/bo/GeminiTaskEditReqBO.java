/*
 * Holds the input for editing an existing task: its identity, name and type, push and execution
 * settings, the message (from a template or written new), popup options, owning module, status,
 * remarks and a list of task conditions. Each field carries a DocField description for generated
 * documentation, and its required flag is only metadata here, since this class checks nothing.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiConditionDataBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskEditReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 1895623233538801547L;

    @DocField(desc = "任务id", required = true)
    private Long taskId;

    @DocField(desc = "任务编码")
    private String taskCode;

    @DocField(desc = "任务名称", required = true)
    private String taskName;

    @DocField(desc = "通知类型Id", required = true)
    private Long typeId;

    @DocField(desc = "推送方式", required = true)
    private String sendType;

    @DocField(desc = "执行方式 0-手动 1-系统", required = true)
    private Integer executeWay;

    @DocField(desc = "是否单次执行 0-否 1-是")
    private Integer isSingle;

    /**
     * The value 1 or 2 selects whether the message comes from templateId or is written as a new
     * message, so templateId and the message fields below are all optional.
     */
    @DocField(desc = "消息创建模式 1-基于模板 2-新建消息", required = true)
    private Integer messageCreatePattern;

    @DocField(desc = "通知模板Id")
    private Long templateId;

    @DocField(desc = "模板-消息标题")
    private String messageTitle;

    @DocField(desc = "模板-消息内容")
    private String messageContent;

    @DocField(desc = "模板-消息内容-富文本格式")
    private String messageContentHtml;

    @DocField(desc = "模板-变量Id列表")
    private List<Long> variableIdList;

    @DocField(desc = "是否弹窗通知 0-否 1-是", required = true)
    private Integer isPopup;

    /**
     * Only meaningful alongside isPopup, and no unit is fixed here.
     */
    @DocField(desc = "弹窗自动关闭时间")
    private Integer popupTime;

    @DocField(desc = "所属模块编码", required = true)
    private String moduleCode;

    @DocField(desc = "所属模块名称", required = true)
    private String moduleName;

    /**
     * Coded 0 to 3: paused, running, pushing, finished.
     */
    @DocField(desc = "状态 0-暂停中 1-开启中 2-推送中 3-完成", required = true)
    private Integer status;

    @DocField(desc = "备注")
    private String remark;

    //任务条件
    @DocField(desc = "任务条件列表")
    private List<GeminiConditionDataBO> taskConditionList;

    /**
     * Three untyped extension strings with no meaning fixed by this class.
     */
    @DocField(desc = "扩展字段1")
    private String taskAttrValue1;

    @DocField(desc = "扩展字段2")
    private String taskAttrValue2;

    @DocField(desc = "扩展字段3")
    private String taskAttrValue3;
}
