/*
 * Changes the state of a receiver's inner messages, and forwards a message change request to the
 * business layer. editInnerMessageStatus first runs validate, which may rewrite the request by
 * filling receiverId from userId. It then dispatches on the operation way: mark the listed
 * messages read, delete the listed messages, or mark all of the receiver's messages read.
 * changeInnerMessage delegates entirely to the business service and copies the result into the
 * response.
 */
package com.zenronix.gemini.ability.impl;

import com.zenronix.gemini.api.GeminiInnerMessageEditService;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageEditStatusReqBO;
import com.zenronix.gemini.web.api.bo.GeminiInnerMessageEditStatusRspBO;
import com.zenronix.gemini.busi.api.GeminiDealInnerMessageBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiInnerMessageMapper;
import com.zenronix.gemini.exception.GeminiBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class GeminiInnerMessageEditServiceImpl implements GeminiInnerMessageEditService {
    private static final Logger log = LoggerFactory.getLogger(GeminiInnerMessageEditServiceImpl.class);

    private final GeminiInnerMessageMapper geminiInnerMessageMapper;

    private final GeminiDealInnerMessageBusiService geminiDealInnerMessageBusiService;

    public GeminiInnerMessageEditServiceImpl(GeminiInnerMessageMapper geminiInnerMessageMapper, GeminiDealInnerMessageBusiService geminiDealInnerMessageBusiService) {
        this.geminiInnerMessageMapper = geminiInnerMessageMapper;
        this.geminiDealInnerMessageBusiService = geminiDealInnerMessageBusiService;
    }

    @Override
    public GeminiInnerMessageEditStatusRspBO editInnerMessageStatus(GeminiInnerMessageEditStatusReqBO reqBO) {
        //初始化出参
        GeminiInnerMessageEditStatusRspBO rspBO = new GeminiInnerMessageEditStatusRspBO();
        // 数据校验
        validate(reqBO);

        // These are independent ifs, not else-if, so at most one runs only while the three
        // operation-way constants differ; an unrecognised operation way passes validate (given
        // messageIds) and returns an empty response with no change.
        if (GeminiConstants.StatusConstants.OPERATION_WAY_READ.equals(reqBO.getOperationWay())) {
            // receiverId is always non-empty here, because validate copied userId into it when it
            // was empty.
            geminiInnerMessageMapper.haveRead(reqBO.getMessageIds(), reqBO.getReceiverId());
        }

        if (GeminiConstants.StatusConstants.OPERATION_WAY_DELETE.equals(reqBO.getOperationWay())) {
            geminiInnerMessageMapper.deleteByMessageIds(reqBO.getMessageIds(), reqBO.getReceiverId());
        }

        if (GeminiConstants.StatusConstants.OPERATION_WAY_READ_ALL.equals(reqBO.getOperationWay())) {
            geminiInnerMessageMapper.allHaveRead(reqBO.getReceiverId());
        }
        // The mapper return values are not inspected, so an operation that matches no rows still
        // returns this empty response normally.
        return rspBO;
    }

    @Override
    public GeminiInnerMessageEditStatusRspBO changeInnerMessage() {
        GeminiInnerMessageEditStatusRspBO rspBO = new GeminiInnerMessageEditStatusRspBO();
        GeminiInnerMessageAddBusiRspBO busiRspBO = geminiDealInnerMessageBusiService.changeInnerMessage();
        // Only properties with matching names and compatible types are copied from the business
        // result into the response.
        BeanUtils.copyProperties(busiRspBO, rspBO);
        return rspBO;
    }

    /**
     * Mutates reqBO as well as checking it. At least one of userId or receiverId must be
     * non-empty, and an empty receiverId is replaced by userId, so receiverId wins when both are
     * given. operationWay is always required, and messageIds must be non-empty for every way
     * except read-all. Example: userId "u1", receiverId null, way read, messageIds [5] passes and
     * leaves receiverId "u1".
     */
    public void validate(GeminiInnerMessageEditStatusReqBO reqBO) {
        log.info("校验入参：{}", reqBO);
        if (StringUtils.isEmpty(reqBO.getUserId()) && StringUtils.isEmpty(reqBO.getReceiverId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "入参对象[GeminiInnerMessageEditStatusReqBO]属性[userId]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getReceiverId())) {
            reqBO.setReceiverId(reqBO.getUserId());
        }
        if (StringUtils.isEmpty(reqBO.getOperationWay())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "入参对象[GeminiInnerMessageEditStatusReqBO]属性[operationWay]不能为空");
        }

        if (!GeminiConstants.StatusConstants.OPERATION_WAY_READ_ALL.equals(reqBO.getOperationWay()) && CollectionUtils.isEmpty(reqBO.getMessageIds())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "入参对象[GeminiInnerMessageEditStatusReqBO]属性[messageIds]不能为空");
        }
    }
}
