/*
 * Send-frequency limit for one channel; for example timeInterval 10 with count 5 allows five sends
 * per ten minutes.
 */
package com.zenronix.gemini.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 发送频率配置持久化对象
 */
@Data
public class GeminiFrequencyConfigPO implements Serializable {

    private static final long serialVersionUID = -7437702640861236129L;

    /**
     * 发送渠道类型
     */
    private Long sendType;
    /**
     * 时间间隔(分钟)
     */
    private Integer timeInterval;
    /**
     * 时间间隔内可发送条数
     */
    private Integer count;
}
