/*
 * Declares one atom-level list query over template-variable relations, taking a request BO and
 * returning a list response BO.
 */
package com.zenronix.gemini.atom.api;

import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiRelTemplateVariableListAtomRspBO;

public interface GeminiRelTemplateVariableAtomService {

    GeminiRelTemplateVariableListAtomRspBO qryRelTemplateVariableList(GeminiRelTemplateVariableListAtomReqBO reqBO);
}
