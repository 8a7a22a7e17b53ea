/*
 * Declares a module query that takes no argument, so callers pass no filter.
 */
package com.zenronix.gemini.web.api;

import com.zenronix.gemini.web.api.bo.GeminiModuleQryRspBO;

public interface GeminiModuleQryService {
    public GeminiModuleQryRspBO qryModuleByCache();
}
