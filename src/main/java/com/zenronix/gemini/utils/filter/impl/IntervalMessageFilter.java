/*
 * Throttles resending by a configured interval. The interval, in minutes, is read from the cache
 * as JSON under a fixed key. A task passes only if its last send time is at least that long ago.
 * Tasks that have never been sent pass, and all tasks pass when no interval is cached.
 */
package com.zenronix.gemini.utils.filter.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.api.bo.GeminiIntervalDataBO;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.utils.filter.MessageFilter;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class IntervalMessageFilter implements MessageFilter {
    private static final Logger log = LoggerFactory.getLogger(IntervalMessageFilter.class);
    private String intervalTimeKey;
    private final CacheClient cacheClient;

    public IntervalMessageFilter(CacheClient cacheClient, String intervalTimeKey) {
        this.intervalTimeKey = intervalTimeKey;
        this.cacheClient = cacheClient;
    }

    /**
     * @param taskBo
     * @return 间隔时间过滤
     */
    @Override
    public Boolean doFilter(TaskBO taskBo) {
        // No previous send time means the task has not gone out yet, so it is not throttled.
        if (StringUtils.isEmpty(taskBo.getSendTime())) {
            return true;
        }
        Object intervalTime = cacheClient.get(intervalTimeKey);
        if (!ObjectUtil.isEmpty(intervalTime)) {
            GeminiIntervalDataBO intervalDataBO = JSON.parseObject(intervalTime.toString(), GeminiIntervalDataBO.class);
            Date date = new Date();
            // Example: a dicValue of "30" gives 30 × 60 × 1000 = 1,800,000 ms, so beforeDate is 30
            // minutes ago. A dicValue that is not numeric makes parseLong throw.
            Date beforeDate = new Date(date.getTime() - Long.parseLong(intervalDataBO.getDicValue()) * 60 * 1000);
            // A task sent 10 minutes ago is after beforeDate and is rejected. One sent exactly at
            // beforeDate, or earlier, passes.
            return !taskBo.getSendTime().after(beforeDate);
        }
        return true;
    }
}
