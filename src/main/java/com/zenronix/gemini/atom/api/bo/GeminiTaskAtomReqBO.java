/*
 * Query input for the task atom services, with one nullable wrapper field per task property.
 * Because of callSuper = true, equals and hashCode also compare the inherited userName. Two
 * requests with identical filters but different users are therefore not equal.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务原子服务入参（属性名与 GeminiTaskPO 一致，作为查询条件）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskAtomReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = -4670337929140261653L;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 任务编码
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
     * 所属模块编码
     */
    private String moduleCode;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 模板ID
     */
    private Long templateId;
}
