/*
 * Paged variable result from the atom layer, with each row a VariableBO.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变量分页查询atom出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariablePageQryAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -1408186366590054178L;

    /** 分页数据 */
    private GeminiRspPageBaseBO<VariableBO> data;
}
