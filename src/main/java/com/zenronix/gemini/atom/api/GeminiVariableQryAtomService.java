/*
 * Declares paged and detail variable queries; paging settings travel inside the page request BO
 * rather than as a separate Page argument.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomRspBO;

public interface GeminiVariableQryAtomService {

    GeminiVariablePageQryAtomRspBO getPageList(GeminiVariablePageQryAtomReqBO geminiVariablePageQryAtomReqBO);

    /**
     * Takes the same detail request and response types as
     * GeminiVariableAtomService.qryVariableDetails.
     */
    GeminiVariableDetailQryAtomRspBO getDetail(GeminiVariableDetailQryAtomReqBO geminiVariableDetailQryAtomReqBO);

}
