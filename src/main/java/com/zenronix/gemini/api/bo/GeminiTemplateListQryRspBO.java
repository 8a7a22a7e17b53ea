/*
 * Response carrying a list of message templates; equality and hashing include the base response
 * fields as well as the list.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTemplateListQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -5446955398629944146L;

    /**
     * May be null or empty; compared and hashed as a list, so element order counts.
     */
    @DocField(desc = "模板列表")
    private List<GeminiTemplateDataBO> templateDataList;
}
