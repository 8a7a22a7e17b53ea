/*
 * Declares two atom-level variable queries: an unpaged list, whose request and response types lack
 * the Atom suffix, and a details lookup.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableListQryRspBO;

public interface GeminiVariableAtomService {

    GeminiVariableListQryRspBO qryVariableList(GeminiVariableListQryReqBO reqBO);

    /**
     * Uses the same detail request and response types as GeminiVariableQryAtomService.getDetail.
     */
    GeminiVariableDetailQryAtomRspBO qryVariableDetails(GeminiVariableDetailQryAtomReqBO reqBO);

}
