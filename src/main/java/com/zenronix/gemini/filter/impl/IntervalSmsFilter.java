/*
 * Limits how many SMS messages each mobile number may receive within a sliding time window.
 * doFilter reads the window length in minutes and the maximum count from the frequency config row
 * for the SMS send type. It then passes every receiver's number to canSend, which keeps that
 * number's send timestamps in a Redis sorted set. A blocked receiver does not fail the task.
 * Instead its mobile number is set to null on the task's receiver object, and the description
 * lists the blocked numbers.
 */
package com.zenronix.gemini.filter.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.web.api.bo.GeminiReceiverBO;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.dao.GeminiFrequencyConfigMapper;
import com.zenronix.gemini.dao.po.GeminiFrequencyConfigPO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.filter.MessageFilter;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.redisson.api.RScoredSortedSet;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 短信发送频率验证
 *
 * <p>遍历待发送通道，若存在短信发送类型，获取短信发送频率配置</p>
 * <p>若短信发送配置存在，使用接收人手机号，从Redis中获取该手机号的历史发送记录</p>
 * <p>使用本次发送时间减去配置时间区间向前推，在该时间段的发送次数小于配置次数，则是<strong>有效接收人</strong></p>
 */
@Service
public class IntervalSmsFilter implements MessageFilter {

    private static final Logger log = LoggerFactory.getLogger(IntervalSmsFilter.class);

    /**
     * The key is this prefix plus the raw mobile number, so all tasks share one send history per
     * number.
     */
    private static final String REDIS_KEY_PREFIX = "gemini:sms-limit:";


    private GeminiFrequencyConfigMapper geminiFrequencyConfigMapper;

    private CacheClient cacheClient;


    public IntervalSmsFilter(GeminiFrequencyConfigMapper geminiFrequencyConfigMapper,CacheClient cacheClient) {
        this.geminiFrequencyConfigMapper = geminiFrequencyConfigMapper;
        this.cacheClient = cacheClient;
    }

    @Override
    public GeminiFilterRspBO doFilter(TaskBO taskBo){

        GeminiFilterRspBO retBo = new GeminiFilterRspBO();
        // Pass stays true on every path; blocking shows only as nulled receiver numbers and the
        // description.
        retBo.setPass(true);

        // Tasks whose send types include no SMS type return here without any Redis or database
        // access.
        List<String> smsList = taskBo.getSendType().stream().filter(GeminiEnums.SmsEnum::contain).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(smsList)) {
            return retBo;
        }

        smsList.remove(GeminiEnums.SmsEnum.SMS_CODE.getSmsCode());

        GeminiFrequencyConfigPO configPo = new GeminiFrequencyConfigPO();
        // The limit is looked up by the SMS code send type; when no config row exists, no limit
        // applies and every receiver is kept.
        configPo.setSendType(Long.valueOf(GeminiEnums.SmsEnum.SMS_CODE.getSmsCode()));

        configPo = geminiFrequencyConfigMapper.getModelBy(configPo);
        if (ObjectUtils.isEmpty(configPo)) {
          return retBo;
        }
        // One timestamp is taken for the whole loop, so every receiver is checked and recorded
        // against the same instant.
        Long currentTimeMillis = System.currentTimeMillis();

        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append("短信发送频率控制：").append(configPo.getTimeInterval()).append("分钟内，只能发送").append(configPo.getCount()).append("条。");
        descBuilder.append("以下手机号码已被拦截：");

        boolean hasBlocked = false;
        // Receivers are checked in order and each allowed check is recorded as a send, so a number
        // listed twice uses up two of its allowance.
        for (GeminiReceiverBO item : taskBo.getReceivers()) {
            if (StringUtils.isEmpty(item.getMobileNumber())) {
                continue;
            }
            boolean canSend = canSend(item.getMobileNumber(), configPo.getTimeInterval(),configPo.getCount(),currentTimeMillis);
            if (canSend) {
                continue;
            }
            descBuilder.append(item.getMobileNumber()).append(",");
            item.setMobileNumber(null);
            hasBlocked = true;
        }
        if (hasBlocked) {
            // When hasBlocked is true, at least one number has been appended with a trailing
            // comma, so the cut removes only that final comma.
            retBo.setDesc(descBuilder.substring(0, descBuilder.lastIndexOf(",")));
        }
        return retBo;
    }

    /**
     * 根据手机号码和最近若干分钟内发送的次数，判断是否可以发送
     */
    private boolean canSend(String mobileNumber, Integer timeInterval, Integer count, Long currentTimeMillis) {
        // 1. 构建Redis的key（按手机号区分）
        String redisKey = REDIS_KEY_PREFIX +  mobileNumber;

        // 2. 计算截止时间（当前时间 - 分钟数 → 向前推timeInterval分钟）
        long expireTimeMillis = currentTimeMillis - (timeInterval * 60 * 1000L);
        // 3. Redisson：使用ScoredSortedSet存储发送记录（天然支持按时间范围查询和删除）
        RedissonClient redissonClient = cacheClient.getJedisPool();
        // Sliding window trace with timeInterval 10, count 3 and now = 1,000,000: entries scored
        // at or below 400,000 are removed and the rest counted. If three or more remain, the check
        // is refused. Otherwise an entry scored 1,000,000 is added and the key expires after 20
        // minutes. The nanoTime suffix keeps two sends in the same millisecond as separate
        // members.
        try {
            // 3.1 获取Redis有序集合（ScoredSortedSet），用于存储发送时间记录
            RScoredSortedSet<String> sortedSet = redissonClient.getScoredSortedSet(redisKey);

            // 4. 清理过期数据：删除截止时间前的发送记录（保留有效时间窗口内的数据）
            sortedSet.removeRangeByScore(0, true, expireTimeMillis, true);

            // 5. 统计最近timeInterval分钟内的发送次数
            long sendCount = sortedSet.size();
            // 6. 判断发送次数是否达到配置的最大发送次数
            if (sendCount >= count) {
                log.warn("手机号【{}】在{}分钟内的发送次数已达{}次，此次发送将被拦截！",
                        mobileNumber, timeInterval, count);
                // A refused check adds no entry, so repeated refused attempts do not lengthen the
                // block.
                return false;
            }
            // 7.1 记录当前发送时间戳（作为分数，确保时间范围查询准确）
            sortedSet.add(currentTimeMillis, "send:" + System.nanoTime());
            // 7.2 设置Redis键的过期时间（timeInterval*2分钟），避免数据堆积
            sortedSet.expire(timeInterval * 2, TimeUnit.MINUTES);

        } catch (Exception e) {
            // Any Redis error is logged and falls through to return true, so the number is
            // allowed.
            log.error("记录手机号累计发送次数异常：{}", e.getMessage(), e);
        }
        return true;
    }
}
