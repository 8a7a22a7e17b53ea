/*
 * Checks each receiver of a task against a sending-frequency limit for one send type. It loads the
 * limit config, then counts each mobile number's successful sends since now minus the configured
 * minutes. Numbers that reached the limit are set to null on the task's own receiver objects and
 * listed in the description. The returned result is always marked as passed.
 */
package com.zenronix.gemini.filter.impl;

import com.zenronix.gemini.web.api.bo.GeminiReceiverBO;
import com.zenronix.gemini.atom.api.bo.TaskBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.dao.GeminiFrequencyConfigMapper;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.po.GeminiFrequencyConfigPO;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.filter.MessageFilter;
import com.zenronix.gemini.filter.bo.GeminiFilterRspBO;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 功能描述: 短信间隔过滤
 * 校验 如果配置的时间间隔内，已成功发送的条数达到配置的上限，则拦截该手机号码。
 */
@Service
public class IntervalMessageFilter implements MessageFilter{
    private static final Logger log = LoggerFactory.getLogger(IntervalMessageFilter.class);
    private GeminiRecordMapper geminiRecordMapper;
    private GeminiFrequencyConfigMapper geminiFrequencyConfigMapper;

    public IntervalMessageFilter(GeminiRecordMapper geminiRecordMapper, GeminiFrequencyConfigMapper geminiFrequencyConfigMapper) {
        this.geminiRecordMapper = geminiRecordMapper;
        this.geminiFrequencyConfigMapper = geminiFrequencyConfigMapper;
    }

    @Override
    public GeminiFilterRspBO doFilter(TaskBO taskBo) {
        GeminiFilterRspBO retBo = new GeminiFilterRspBO();
        retBo.setPass(true);
        // Tasks whose send type string does not contain this able id are returned unchecked.
        if(!taskBo.getSendType().contains(GeminiEnums.MessageAble.ALIBABA_MESSAGE.getAbleId().toString())){
            return retBo;
        }
        GeminiFrequencyConfigPO configPO = new GeminiFrequencyConfigPO();
        configPO.setSendType(GeminiEnums.MessageAble.ALIBABA_MESSAGE.getAbleId());
        configPO = geminiFrequencyConfigMapper.getModelBy(configPO);
        // Without a config row for this send type, no limit applies and every number passes.
        if(ObjectUtils.isEmpty(configPO)){
            return retBo;
        }
        // "Now" is taken from the record mapper's getBaseDate rather than the local clock.
        DateTime nowTime = new DateTime(geminiRecordMapper.getBaseDate());
        StringBuilder descBuilder = new StringBuilder();
        descBuilder.append("短信发送频率控制："+configPO.getTimeInterval()+"分钟内，只能发送"+configPO.getCount()+"条。");
        descBuilder.append("以下手机号码已被拦截：");

        GeminiRecordPO recordPo = new GeminiRecordPO();
        recordPo.setSendStatus(GeminiConstants.RecordStatus.SUCCESS);
        recordPo.setSendType(GeminiEnums.MessageAble.ALIBABA_MESSAGE.getAbleId().toString());
        // 时间间隔以分钟为单位
        recordPo.setSendTime(nowTime.minusMinutes(configPO.getTimeInterval()).toDate());
        boolean hasBlocked = false;
        // The same record object is reused for each receiver, with only the mobile number
        // changing.
        for(GeminiReceiverBO item:taskBo.getReceivers()){
            if(StringUtils.isEmpty(item.getMobileNumber())){
                continue;
            }
            recordPo.setMobileNumber(item.getMobileNumber());
            // With a count of 5, a number with five or more successful sends in the window is
            // blocked; nulling it makes the empty check above skip it later.
            if(configPO.getCount()<=geminiRecordMapper.getSmsCount(recordPo)){
                hasBlocked = true;
                descBuilder.append(item.getMobileNumber()+",");
                item.setMobileNumber(null);
            }
        }
        if(hasBlocked){
            // The trailing comma after the last blocked number is dropped; if none were blocked,
            // the description stays unset.
            retBo.setDesc(descBuilder.substring(0,descBuilder.lastIndexOf(",")));
        }

        return retBo;
    }
}
