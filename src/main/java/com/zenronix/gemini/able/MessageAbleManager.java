/*
 * Keeps a registry of MessageAble implementations keyed by their message-ability id, filled from
 * the list passed to the constructor. Lookups by id return the registered implementation or throw
 * a GeminiBusinessException when none exists. Registering a second implementation under an id
 * already present also throws, so each id maps to at most one implementation.
 */
package com.zenronix.gemini.able;

import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class MessageAbleManager {

    private final static Logger log = LoggerFactory.getLogger(MessageAbleManager.class);

    /**
     * Concurrent map, so lookups may run alongside registrations made after construction.
     */
    private final Map<Long, MessageAble> messageAbleMap = new ConcurrentHashMap<>();

    /**
     * Hold the id and display name of the registration in progress; each call to
     * registerMessageAble overwrites them.
     */
    private Long ableId;
    private String ableName;

    public MessageAbleManager(List<MessageAble> messageAbles) {
        // Any duplicate id in the injected list throws here, so the bean fails to construct.
        messageAbles.forEach(this::registerMessageAble);
    }

    public MessageAble getAbleByAbleId(Long messageAbleId) {
        MessageAble messageAble = messageAbleMap.get(messageAbleId);
        if (null == messageAble) {
            log.error("获取MessageAble实现类失败，消息能力ID[{}]对应实现类不存在",messageAbleId);
            throw new GeminiBusinessException(GeminiExceptionConstant.MESSAGE_ABLE_MANAGER_EXCEPTION,"消息能力ID(" + messageAbleId + ")无对应消息能力实现类！");
        }
        return messageAble;
    }

    public void registerMessageAble(MessageAble messageAble){
        Assert.notNull(messageAble,"messageAble can not be null");
        // The assignment stores the id in ableId before the null check, so a null id fails here
        // before the enum lookup below.
        Assert.notNull(ableId=messageAble.getMessageAbleId(),"messageAble.getMessageAbleId can not be null");
        MessageAble messageAbleById = messageAbleMap.get(ableId);
        // The name is resolved before the duplicate check so the duplicate error message can name
        // the ability.
        ableName = GeminiEnums.MessageAble.getMessageAble(ableId).getAbleName();
        if(null != messageAbleById){
            throw new GeminiBusinessException(GeminiExceptionConstant.MESSAGE_ABLE_MANAGER_EXCEPTION,"消息能力["+ableName+"]对应到了多个实现类！");
        }
        log.info("MessageAbleManager.registerMessageAble()：注册了消息能力："+ableName);
        messageAbleMap.put(messageAble.getMessageAbleId(),messageAble);
    }
}
