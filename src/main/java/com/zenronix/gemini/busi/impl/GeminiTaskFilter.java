/*
 * Checks a task before sending, in a fixed order: the receiver-count rate limit, then the send
 * interval, then the task's own conditions if it has any. It stops at the first check that does
 * not pass and returns a failure response carrying that check's description. When every check
 * passes, the response is success. The last check's description, if it is not empty, replaces the
 * default success text.
 */
package com.zenronix.gemini.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;
import com.zenronix.gemini.filter.impl.IntervalSmsFilter;
import com.zenronix.gemini.filter.impl.RateLimiterFilter;
import com.zenronix.gemini.filter.impl.TaskConditionFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @title: GeminiTaskFilter
 * @projectName gemini
 * @description: 综合过滤器
 */
@Component
public class GeminiTaskFilter {

    private static final Logger log = LoggerFactory.getLogger(GeminiTaskFilter.class);

    private final IntervalSmsFilter intervalFilter;

    private final RateLimiterFilter rateLimiterFilter;

    public GeminiTaskFilter(IntervalSmsFilter intervalFilter, RateLimiterFilter rateLimiterFilter) {
        this.intervalFilter = intervalFilter;
        this.rateLimiterFilter = rateLimiterFilter;
    }

    /**
     * 过滤逻辑
     * @param taskBo 任务对象
     * @return 过滤结果
     */
    public GeminiRspBaseBO doFilter(TaskBO taskBo) {

        log.info("任务过滤器触发：TASK=[{}]", JSON.toJSONString(taskBo));

        GeminiRspBaseBO retBo = new GeminiRspBaseBO();
        // Starts as failure so that every early return reports failure; only the end of the method
        // sets success.
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
        GeminiFilterRspBO filterRspBo = rateLimiterFilter.doFilter(taskBo);
        if(!filterRspBo.getPass()){
            log.info("消息接收人数量过滤失败：{}", filterRspBo.getDesc());
            retBo.setRespDesc(filterRspBo.getDesc());
            return retBo;
        }

        filterRspBo = intervalFilter.doFilter(taskBo);

        if (!filterRspBo.getPass()) {
            log.info("时间间隔过滤失败：{}", filterRspBo.getDesc());
            retBo.setRespDesc(filterRspBo.getDesc());
            return retBo;
        }

        // The condition filter is created anew here rather than injected, and it is skipped when
        // the task has no conditions (null or empty).
        if (!CollectionUtils.isEmpty(taskBo.getTaskConditionList())) {
            TaskConditionFilter conditionFilter = new TaskConditionFilter();
            filterRspBo = conditionFilter.doFilter(taskBo);
            if (!filterRspBo.getPass()) {
                log.info("任务自定义条件过滤失败");
                // An empty description from the condition filter is replaced by a generic
                // condition-failed text.
                retBo.setRespDesc(StringUtils.isEmpty(filterRspBo.getDesc()) ? "任务自定义条件过滤失败" : filterRspBo.getDesc());
                return retBo;
            }
        }
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // filterRspBo holds the last check that ran: the condition filter if the task has
        // conditions, otherwise the interval filter. Example: the interval passes with desc "x"
        // and there are no conditions, so respDesc becomes "x".
        if(!StringUtils.isEmpty(filterRspBo.getDesc())){
            retBo.setRespDesc(filterRspBo.getDesc());
        }

        log.info("任务过滤通过");
        return retBo;
    }

}
