/*
 * Serves popup messages for a receiver: a paged list and one popup's detail. The paged list
 * queries popups with the user as receiver and the requested status, converts them through JSON
 * and fills the page totals. It then sets the status of the receiver's popups to 0, so listing is
 * also the step that changes push status. The detail lookup finds one popup by receiver and popup
 * ID and throws when none is found.
 */
package com.zenronix.gemini.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.api.GeminiPopupMessageQryService;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessageDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessagePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiPopupMessagePageQryRspBO;
import com.zenronix.gemini.base.GeminiRspPageBaseBO;
import com.zenronix.gemini.dao.GeminiPopupMapper;
import com.zenronix.gemini.dao.po.GeminiPopupPO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class GeminiPopupMessageQryServiceImpl implements GeminiPopupMessageQryService {
    private static final Logger log = LoggerFactory.getLogger(GeminiPopupMessageQryServiceImpl.class);
    private GeminiPopupMapper geminiPopupMapper;

    public GeminiPopupMessageQryServiceImpl(GeminiPopupMapper geminiPopupMapper) {
        this.geminiPopupMapper = geminiPopupMapper;
    }

    /**
     * 查询列表
     */
    @Override
    public GeminiPopupMessagePageQryRspBO getPageList(GeminiPopupMessagePageQryReqBO reqBO) {
        log.info("进入弹窗消息查询服务实现类， 当前方法：getPageList(), 入参：{}", JSON.toJSONString(reqBO));
        GeminiPopupMessagePageQryRspBO rspBO = new GeminiPopupMessagePageQryRspBO();
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        if (StringUtils.isEmpty(reqBO.getUserId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        // Rows start as an empty list and are replaced only when the query returns popups, so an
        // empty result still yields an empty list.
        GeminiRspPageBaseBO<GeminiPopupMessageBO> data = new GeminiRspPageBaseBO<>();
        rspBO.setData(data);
        List<GeminiPopupMessageBO> rows = new ArrayList<>();
        data.setRows(rows);

        Page<GeminiPopupPO> page = getPage(reqBO);
        GeminiPopupPO geminiPopupPo = new GeminiPopupPO();
        BeanUtils.copyProperties(reqBO, geminiPopupPo);
        // receiverId comes from userId and status is set explicitly after the bulk copy, so both
        // hold the intended values whatever the copy did.
        geminiPopupPo.setReceiverId(reqBO.getUserId());
        geminiPopupPo.setStatus(reqBO.getStatus());
        List<GeminiPopupPO> popupPoList = geminiPopupMapper.getListPage(geminiPopupPo, page);
        if (!CollectionUtils.isEmpty(popupPoList)) {
            // The JSON round trip converts the whole list to the BO type by matching field names.
            data.setRows(JSON.parseArray(JSON.toJSONString(popupPoList), GeminiPopupMessageBO.class));
        }

        data.setPageNo(page.getPageNo());
        data.setTotal(page.getTotalPages());
        data.setRecordsTotal(page.getTotalCount());

        // 修改弹窗消息的推送状态
        GeminiPopupPO set = new GeminiPopupPO();
        set.setStatus(0);
        GeminiPopupPO where = new GeminiPopupPO();
        where.setReceiverId(reqBO.getUserId());
        int quantity = geminiPopupMapper.updateBy(set, where);
        // A receiver without popups has nothing to update; otherwise no updated row fails with 6024.
        if (quantity < 1 && !CollectionUtils.isEmpty(popupPoList)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.UPDATE_POPUP_STATUS_EXCEPTION, "更新弹窗消息推送状态失败");
        }

        return rspBO;
    }

    @Override
    public GeminiPopupMessageDetailQryRspBO getDetail(GeminiPopupMessageDetailQryReqBO reqBO) {
        String validateArg = ArgValidator.validateArg(reqBO);
        // StringUtils.isEmpty(Object) is true for null or an empty string, so a null request or a
        // missing userId is rejected; the validator's string is used only as the exception text.
        if (StringUtils.isEmpty(reqBO) || StringUtils.isEmpty(reqBO.getUserId())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        GeminiPopupMessageDetailQryRspBO rspBO = new GeminiPopupMessageDetailQryRspBO();
        GeminiPopupPO popupPo = new GeminiPopupPO();
        popupPo.setReceiverId(reqBO.getUserId());
        popupPo.setPopupId(reqBO.getPopupId());
        // Both receiverId and popupId are set as filters, and a null result raises the not-found
        // exception before any properties are copied.
        GeminiPopupPO popupRspPo = geminiPopupMapper.getModelBy(popupPo);
        if (popupRspPo == null) {
            throw new GeminiBusinessException(GeminiExceptionConstant.EMPTY_QUERY_ABILITY_EXCEPTION, "未查询到对应消息！");
        }
        BeanUtils.copyProperties(popupRspPo, rspBO);

        return rspBO;
    }

    private Page<GeminiPopupPO> getPage(GeminiPopupMessagePageQryReqBO reqBO) {
        Page<GeminiPopupPO> page;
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
