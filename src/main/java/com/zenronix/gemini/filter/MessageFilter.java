/*
 * Contract for one check on a send task: it returns pass or fail and can add a description.
 */
package com.zenronix.gemini.filter;

import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;

public interface MessageFilter {

    /**
     * 消息过滤
     * @return 过滤结果
     */
    GeminiFilterRspBO doFilter(TaskBO tack);
}
