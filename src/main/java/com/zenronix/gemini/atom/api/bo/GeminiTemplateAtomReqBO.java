/*
 * Query input for template atom services: optional filters on id, name, module, creation way and
 * status.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 模板原子服务请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateAtomReqBO extends GeminiReqBaseBO {
    private static final long serialVersionUID = 1L;
    private Long templateId;
    private String templateName;
    private String moduleCode;
    private Integer createWay;
    private Integer status;
    /**
     * A list of template IDs carried in addition to the single templateId; how the two combine is
     * left to the consumer.
     */
    private List<Long> templateIds;
}
