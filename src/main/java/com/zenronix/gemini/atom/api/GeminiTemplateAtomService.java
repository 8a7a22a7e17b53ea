/*
 * Declares five atom-level template queries that all take the same request type: details, a count,
 * a paged list and two unpaged lists.
 */
package com.zenronix.gemini.atom.api;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplateListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTemplatePageQryAtomRspBO;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;

public interface GeminiTemplateAtomService {

    GeminiTemplateDetailsAtomRspBO qryTemplateDetails(GeminiTemplateAtomReqBO reqBO);

    /**
     * Returns a bare int count instead of a response object, so there is no place for response
     * base fields.
     */
    int qryTemplateNum(GeminiTemplateAtomReqBO reqBO);

    GeminiTemplatePageQryAtomRspBO qryTemplatePageList(GeminiTemplateAtomReqBO reqBO , Page<GeminiTemplatePO> page);

    GeminiTemplateListQryAtomRspBO qryTemplateList(GeminiTemplateAtomReqBO reqBO);

    /**
     * Shares its list response type with qryTemplateList but is a separate entry point.
     */
    GeminiTemplateListQryAtomRspBO qryTemplateListByIds(GeminiTemplateAtomReqBO reqBO);

}
