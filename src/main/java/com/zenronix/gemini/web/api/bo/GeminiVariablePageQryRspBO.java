/*
 * Paged variable result whose rows are VariableBO from the atom layer's bo package, not a
 * web-layer row type such as GeminiVariableDataBO; the page sits in data next to the inherited
 * response fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.atom.api.bo.VariableBO;
import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变量分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiVariablePageQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 2332535748672074103L;

    /** 分页数据 */
    @DocField(desc = "分页数据")
    private GeminiRspPageBaseBO<VariableBO> data;
}
