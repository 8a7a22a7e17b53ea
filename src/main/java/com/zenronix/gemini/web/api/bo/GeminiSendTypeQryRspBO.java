/*
 * Send-type query response built on the shared response base; its generated equals and hashCode
 * also compare inherited fields.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 发送类型查询返回参数BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiSendTypeQryRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = -9127389718005221938L;
    private List<GeminiSendTypeDataBO> sendTypeDataBOList;
    private List<String> sendTypeList;
    /**
     * Grouped view, where each group carries its own send-type list.
     */
    private List<GeminiSendTypeGroupDataBO> sendTypeGroups;
}
