/*
 * Persistence record linking a notification task and its template to a third-party template code
 * for one send channel. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务模板与第三方模板关系持久化对象
 */
@Data
public class GeminiRelTemplatePO implements Serializable {
    private static final long serialVersionUID = 2786042218356164413L;

    /**
     * 关系ID
     */
    private Long relId;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 发送渠道类型
     */
    private String sendType;

    /**
     * 第三方模板编码
     */
    private String thirdTemplateCode;

    /**
     * 状态
     */
    private Integer status;
}
