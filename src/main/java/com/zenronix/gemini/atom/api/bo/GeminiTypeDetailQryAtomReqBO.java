/*
 * Atom-layer request to load one notification type by its typeId, plus the inherited userName.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知类型详情查询atom入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeDetailQryAtomReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -3769206726071068487L;

    /** 类型ID */
    private Long typeId;
}
