/*
 * Contract for a check on an alert task; true lets the task through and false stops it.
 */
package com.zenronix.gemini.utils.filter;

import com.zenronix.gemini.atom.api.bo.TaskBO;

public interface MessageFilter {
    /**
     * 告警消息过滤器
     *
     * @param taskBo
     * @return
     */
    Boolean doFilter(TaskBO taskBo);

}
