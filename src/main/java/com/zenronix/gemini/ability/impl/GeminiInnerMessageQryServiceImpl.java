/*
 * Answers read queries on a user's inner messages: a paged list merged with stored content, one
 * message's details, and read and unread counts for a task. The paged list queries message rows
 * with the user as receiver, newest first. It then fetches content rows for all returned message
 * IDs in one call and merges them by message ID. The detail query checks that the message exists,
 * loads it and its content, and then marks it read, so this query also changes state. getPage
 * normalises page numbers and sizes before any paged query.
 */
package com.zenronix.gemini.ability.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.api.GeminiInnerMessageQryService;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDataBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDetailsReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageDetailsRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageNumQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageNumQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessagePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessagePageQryRspBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiContentMapper;
import com.zenronix.gemini.dao.GeminiInnerMessageMapper;
import com.zenronix.gemini.dao.po.GeminiContentPO;
import com.zenronix.gemini.dao.po.GeminiInnerMessagePO;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class GeminiInnerMessageQryServiceImpl implements GeminiInnerMessageQryService {
    private static final Logger log = LoggerFactory.getLogger(GeminiInnerMessageQryServiceImpl.class);

    private final GeminiInnerMessageMapper geminiInnerMessageMapper;

    private final GeminiContentMapper geminiContentMapper;

    public GeminiInnerMessageQryServiceImpl(GeminiInnerMessageMapper geminiInnerMessageMapper, GeminiContentMapper geminiContentMapper) {
        this.geminiInnerMessageMapper = geminiInnerMessageMapper;
        this.geminiContentMapper = geminiContentMapper;
    }

    @Override
    public GeminiInnerMessagePageQryRspBO qryInnerMessagePageList(GeminiInnerMessagePageQryReqBO reqBO) {
        GeminiInnerMessagePageQryRspBO rspBO = new GeminiInnerMessagePageQryRspBO();

        log.info("分页查询站内信列表入参：{}", reqBO);
        // A non-empty string from ArgValidator means the request failed validation, and that
        // string becomes the exception text.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        if (StringUtils.isEmpty(reqBO.getUserId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "用户ID不能为空！");
        }

        // The response holds an empty rows list from the start, so a page with no messages returns
        // an empty list rather than null.
        GeminiRspPageBaseBO<GeminiInnerMessageDataBO> data = new GeminiRspPageBaseBO<>();
        List<GeminiInnerMessageDataBO> rows = new ArrayList<>();
        data.setRows(rows);
        rspBO.setData(data);

        Page<GeminiInnerMessagePO> page = getPage(reqBO);
        GeminiInnerMessagePO innerMessagePo = new GeminiInnerMessagePO();
        // Same-named request fields are copied into the query object; receiverId is then set from
        // userId, overriding any copied value.
        BeanUtils.copyProperties(reqBO, innerMessagePo);
        innerMessagePo.setReceiverId(reqBO.getUserId());
        innerMessagePo.setOrderBy("CREATE_TIME desc");
        log.info("查询站内信入参：{}", innerMessagePo);
        // The page totals read at the end of this method come from this same page object passed to
        // the mapper.
        List<GeminiInnerMessagePO> innerMessagePoList = geminiInnerMessageMapper.getListPage(innerMessagePo, page);
        if (CollectionUtil.isNotEmpty(innerMessagePoList)) {
            // Content is loaded in one query for the set of message IDs on this page, so a
            // repeated message ID is requested only once.
            List<GeminiContentPO> contentPoList = geminiContentMapper.getListByMessageId(innerMessagePoList.stream().map(GeminiInnerMessagePO::getMessageId).collect(Collectors.toSet()));
            // When no content rows exist the map stays empty, so every message is still returned,
            // only without content or URL.
            Map<Long, GeminiContentPO> contentMap = new HashMap<>(1);
            if (CollectionUtil.isNotEmpty(contentPoList)) {
                // Collectors.toMap throws IllegalStateException if two content rows share a
                // message ID, so at most one content row per message is expected.
                contentMap = contentPoList.stream().collect(Collectors.toMap(GeminiContentPO::getMessageId, Function.identity()));
            }
            for (GeminiInnerMessagePO item : innerMessagePoList) {
                // Each row is converted by serialising it to JSON and parsing it into the data BO,
                // which carries over fields whose JSON names match.
                GeminiInnerMessageDataBO innerMessageData = JSON.parseObject(JSON.toJSONString(item), GeminiInnerMessageDataBO.class);
                if (contentMap.containsKey(item.getMessageId())) {
                    innerMessageData.setMessageContent(contentMap.get(item.getMessageId()).getMessageContent());
                    innerMessageData.setUrl(contentMap.get(item.getMessageId()).getUrl());
                }
                rows.add(innerMessageData);
            }
        }
        // total holds the number of pages and recordsTotal the number of matching rows, both read
        // from the page after the query.
        data.setPageNo(page.getPageNo());
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());
        return rspBO;
    }

    @Override
    public GeminiInnerMessageDetailsRspBO qryInnerMessageDetails(GeminiInnerMessageDetailsReqBO reqBO) {
        GeminiInnerMessageDetailsRspBO rspBO = new GeminiInnerMessageDetailsRspBO();

        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }
        if (StringUtils.isEmpty(reqBO.getUserId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "用户ID不能为空！");
        }

        //查询消息
        GeminiInnerMessagePO innerMessageReqPo = new GeminiInnerMessagePO();
        BeanUtils.copyProperties(reqBO, innerMessageReqPo);
        // A count below 1 rejects the request before loading, so getModelBy runs only when at
        // least one message matches the copied filters.
        int quantity = geminiInnerMessageMapper.getCheckBy(innerMessageReqPo);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EMPTY_QUERY_ABILITY_EXCEPTION, "未查询到对应消息！");
        }
        GeminiInnerMessagePO innerMessageRspPo = geminiInnerMessageMapper.getModelBy(innerMessageReqPo);
        BeanUtils.copyProperties(innerMessageRspPo, rspBO);

        //查询消息内容
        GeminiContentPO geminiContentReqPo = new GeminiContentPO();
        geminiContentReqPo.setMessageId(innerMessageRspPo.getMessageId());
        // Content is attached only when exactly one content row exists; zero or several rows leave
        // messageContent and url unset.
        quantity = geminiContentMapper.getCheckBy(geminiContentReqPo);
        if (quantity == 1) {
            GeminiContentPO geminiContentRspPo = geminiContentMapper.getModelBy(geminiContentReqPo);
            rspBO.setMessageContent(geminiContentRspPo.getMessageContent());
            rspBO.setUrl(geminiContentRspPo.getUrl());
        }

        //修改状态为已读
        GeminiInnerMessagePO innerMessageReadReqPo = new GeminiInnerMessagePO();
        // Marking read uses the request's messageId, not the loaded message's ID. It happens after
        // the response is filled, and an update touching no rows throws, so the caller gets no
        // details.
        innerMessageReadReqPo.setMessageId(reqBO.getMessageId());
        innerMessageReadReqPo.setStatus(GeminiConstants.StatusConstants.MESSAGE_READ_STATUS);
        quantity = geminiInnerMessageMapper.updateById(innerMessageReadReqPo);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.ABNORMAL_OPERATION_ABILITY_EXCEPTION, "站内信设为已读失败");
        }
        return rspBO;
    }

    @Override
    public GeminiInnerMessageNumQryRspBO qryInnerMessageCount(GeminiInnerMessageNumQryReqBO reqBO) {
        GeminiInnerMessageNumQryRspBO rspBO = new GeminiInnerMessageNumQryRspBO();

        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiInnerMessagePO innerMessageReqPo = new GeminiInnerMessagePO();
        // The same query object is reused: taskId stays fixed and only status changes between the
        // two counts, so allNumber covers just these two statuses, e.g. 3 read plus 5 unread gives
        // 8.
        innerMessageReqPo.setTaskId(reqBO.getTaskId());
        innerMessageReqPo.setStatus(GeminiConstants.StatusConstants.MESSAGE_READ_STATUS);
        rspBO.setReadNumber(geminiInnerMessageMapper.getCheckBy(innerMessageReqPo));
        innerMessageReqPo.setStatus(GeminiConstants.StatusConstants.MESSAGE_UNREAD_STATUS);
        rspBO.setUnreadNumber(geminiInnerMessageMapper.getCheckBy(innerMessageReqPo));
        rspBO.setAllNumber(rspBO.getReadNumber() + rspBO.getUnreadNumber());
        return rspBO;
    }

    private Page<GeminiInnerMessagePO> getPage(GeminiInnerMessagePageQryReqBO reqBO) {
        Page<GeminiInnerMessagePO> page;
        // A pageNo above 1 is used unchanged, otherwise it is clamped to 1; a pageSize below 1
        // becomes 10 in both cases, so pageNo 0 and pageSize 0 become page 1 with 10 rows.
        if (1 < reqBO.getPageNo()) {
            page = new Page<>(reqBO.getPageNo(), 1 > reqBO.getPageSize() ? 10 : reqBO.getPageSize());
        } else {
            page = new Page<>();
            // pageNo and pageSize are copied from the request by matching property names before
            // the clamping below.
            BeanUtils.copyProperties(reqBO, page);
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }
}
