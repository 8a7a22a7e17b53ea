/*
 * Sends a plain-text work notification to DingTalk users through the corpconversation async send
 * API. An access token is taken from the cache client and, if the cached value is empty, from
 * AccessTokenUtils. The receivers' DingTalk user ids are joined into one comma-separated list. A
 * response the API marks unsuccessful comes back as a failure code carrying the API's error
 * message. Any exception thrown while executing the request becomes a GeminiBusinessException.
 */
package com.zenronix.gemini.able.impl;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.request.OapiMessageCorpconversationAsyncsendV2Request;
import com.dingtalk.api.response.OapiMessageCorpconversationAsyncsendV2Response;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.able.MessageAble;
import com.zenronix.gemini.able.bo.MessageReceiverBO;
import com.zenronix.gemini.able.bo.MessageSendReqBO;
import com.zenronix.gemini.able.bo.MessageSendRspBO;
import com.zenronix.gemini.able.utils.AccessTokenUtils;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class DingtalkAbleImpl implements MessageAble {

    private static final Logger log = LoggerFactory.getLogger(DingtalkAbleImpl.class);

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private AccessTokenUtils accessTokenUtils;

    /**
     * Injected as a Long, so a non-numeric property value makes bean creation fail. It is copied
     * into every request as the agentId.
     */
    @Value("${DINGTALK_AGENT_ID:1}")
    private Long dingtalkAgentId;

    /**
     * A new DefaultDingTalkClient is built on this endpoint for each send, so changing the
     * property only requires a restart.
     */
    @Value("${dingtalk.message.send.url:https://oapi.dingtalk.com/topapi/message/corpconversation/asyncsend_v2}")
    private String dingtalkMessageSendUrl;

    @Override
    public Long getMessageAbleId() {
        return GeminiEnums.MessageAble.DINGTALK.getAbleId();
    }

    @Override
    public MessageSendRspBO sendMessage(MessageSendReqBO ableReqBO) {
        MessageSendRspBO ableRspBO = new MessageSendRspBO();
        ableRspBO.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        ableRspBO.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // The token is read before the receivers are checked, so a send with no receivers still
        // triggers a token lookup.
        Object cachedToken = cacheClient.get(GeminiConstants.CacheKey.GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY);
        String accessToken;
        // ObjectUtils.isEmpty treats both null and an empty string as missing. Either one causes a
        // token query.
        if (ObjectUtils.isEmpty(cachedToken)) {
            accessToken = accessTokenUtils.qryAccessToken();
        } else {
            accessToken = cachedToken.toString();
        }
        DefaultDingTalkClient client = new DefaultDingTalkClient(dingtalkMessageSendUrl);
        OapiMessageCorpconversationAsyncsendV2Request request = new OapiMessageCorpconversationAsyncsendV2Request();
        // agent_id是企业上规定用于发送的企业应用ID
        request.setAgentId(dingtalkAgentId);
        // 用户的userid列表，用逗号分隔，指定接收消息的用户
        List<String> userIdList = ableReqBO.getReceivers().stream().map(MessageReceiverBO::getDingtalkUserId).collect(Collectors.toList());
        // An empty receiver list returns the success response already prepared, and no request is
        // made. A null id from a receiver still counts as an element, so a list holding only null
        // ids is not empty.
        if (CollectionUtils.isEmpty(userIdList)) {
            return ableRspBO;
        }
        // StringUtils.join renders null elements as empty strings. For example, ids ["u1", null,
        // "u2"] become "u1,,u2".
        request.setUseridList(StringUtils.join(userIdList, ','));
        // 是否发送给企业全部用户
        request.setToAllUser(false);
        // 消息内容
        OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
        // Only the text message type is built, so the message content is sent verbatim as plain
        // text.
        msg.setMsgtype("text");
        msg.setText(new OapiMessageCorpconversationAsyncsendV2Request.Text());
        msg.getText().setContent(ableReqBO.getMessageContent());
        request.setMsg(msg);
        try {
            log.info("调用钉钉通知接口入参：{}", request);
            OapiMessageCorpconversationAsyncsendV2Response rsp = client.execute(request, accessToken);
            log.info("调用钉钉通知接口出参：{}", rsp.getBody());
            // A completed call whose response is not successful is not an exception. The method
            // returns normally with the failure code and the API's errmsg as the description.
            if (!rsp.isSuccess()) {
                ableRspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
                ableRspBO.setRespDesc(rsp.getErrmsg());
            }
            return ableRspBO;
        } catch (Exception e) {
            // The original exception and its message are not kept. Callers only see the generic
            // failure code and description.
            throw new GeminiBusinessException(GeminiRspConstants.RESP_CODE_FAILURE, GeminiRspConstants.RESP_DESC_FAILURE);
        }
    }
}
