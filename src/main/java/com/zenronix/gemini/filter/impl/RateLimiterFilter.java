/*
 * Cancels a send when the task's receiver count exceeds a configured limit, and suspends the task
 * after repeated overruns. The overrun counter is kept as text in the task row's first attribute
 * value. It is read and written through the task mapper only when an overrun happens. Sends within
 * the limit pass without touching the database.
 */
package com.zenronix.gemini.filter.impl;

import cn.hutool.core.text.StrFormatter;
import cn.hutool.core.util.StrUtil;

import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.filter.MessageFilter;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 限流过滤器
 */
@Service
public class RateLimiterFilter implements MessageFilter {
    private static final Logger log = LoggerFactory.getLogger(RateLimiterFilter.class);

    /**
     * Maximum receivers per send, 10 by default; init raises it to 1 if it is configured lower.
     */
    @Value("${task.message.count.size:10}")
    private Integer messageCountSize;

    /**
     * Overrun count at which the task is automatically suspended, 3 by default.
     */
    @Value("${task.fusing.threshold.value:3}")
    private Integer thresholdValue;

    private static final Integer MIN_MESSAGE_COUNT = 1;

    /**
     * Written back after a suspension so counting restarts from zero.
     */
    private static final String INIT_EXCEEDED_COUNT = "0";

    private final GeminiTaskMapper geminiTaskMapper;

    public RateLimiterFilter(GeminiTaskMapper geminiTaskMapper){
        this.geminiTaskMapper =geminiTaskMapper;
    }

    @PostConstruct
    public void init(){
        if (MIN_MESSAGE_COUNT > messageCountSize) {
            messageCountSize = MIN_MESSAGE_COUNT;
        }
    }

    @Override
    public GeminiFilterRspBO doFilter(TaskBO taskBo){
        GeminiFilterRspBO retBo = new GeminiFilterRspBO();
        retBo.setPass(true);
        int messageCount = taskBo.getReceivers().size();
        // A receiver count equal to the limit still passes; only strictly more receivers fail.
        if (messageCountSize < messageCount) {
            log.error("消息中的接收人数量超过了限制大小，取消发送。");
            retBo.setPass(false);

                GeminiTaskPO geminiTaskPo = new GeminiTaskPO();
                geminiTaskPo.setTaskId(taskBo.getTaskId());
                geminiTaskPo = geminiTaskMapper.getModelBy(geminiTaskPo);

                GeminiTaskPO updatePo = new GeminiTaskPO();
                updatePo.setTaskId(geminiTaskPo.getTaskId());

                // Trace with threshold 3: a stored "2" becomes 3, reaches the threshold, sets
                // status to suspended and resets the counter to "0". A stored "1" becomes "2" and
                // only the cancel message is set. An empty value starts the counter at "1".
                if (StrUtil.isNotEmpty(geminiTaskPo.getTaskAttrValue1())) {
                    // A non-numeric stored value makes parseInt throw out of doFilter.
                    int exceededCount = Integer.parseInt(geminiTaskPo.getTaskAttrValue1());
                    ++exceededCount;
                    if (thresholdValue <= exceededCount) {
                        //暂停类型：自动暂停
                        updatePo.setStatus(GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS);
                        updatePo.setTaskAttrValue1(INIT_EXCEEDED_COUNT);
                        log.error("任务接收人数量超限已达{}次，任务将自动暂停，请检查或调整限制上限。", thresholdValue);
                        retBo.setDesc(StrFormatter.format("任务接收人数量超限已达{}次，任务将自动暂停，请检查或调整限制上限。",thresholdValue));

                    } else {
                        updatePo.setTaskAttrValue1(String.valueOf(exceededCount));
                        retBo.setDesc("本次任务接收人数量超过限制大小，取消发送");
                    }
                } else {
                    updatePo.setTaskAttrValue1(MIN_MESSAGE_COUNT.toString());
                    retBo.setDesc("本次任务接收人数量超过限制大小，取消发送");
                }
                // updatePo carries only the task id, the new counter and, when suspending, the
                // status.
                geminiTaskMapper.updateById(updatePo);
                retBo.setPass(false);

        }
        return retBo;
    }
}
