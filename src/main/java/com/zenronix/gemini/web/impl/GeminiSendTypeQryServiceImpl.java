/*
 * Answers a send-type query by validating the request, loading matching send types through the
 * mapper and returning three views of them. Types with a group code are bundled into display
 * groups ordered by each group's sort value, all types are returned as a flat data list, and their
 * ids are listed with ungrouped types last. That id list is also cached as JSON when the request's
 * sign is the back-end sign.
 */
package com.zenronix.gemini.web.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiDicValue;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiSendTypeMapper;
import com.zenronix.gemini.dao.po.GeminiSendTypePO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiSendTypeQryService;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeDataBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeGroupDataBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class GeminiSendTypeQryServiceImpl implements GeminiSendTypeQryService {

    private GeminiSendTypeMapper geminiSendTypeMapper;
    private CacheClient cacheClient;

    public GeminiSendTypeQryServiceImpl(GeminiSendTypeMapper geminiSendTypeMapper, CacheClient cacheClient) {
        this.geminiSendTypeMapper = geminiSendTypeMapper;
        this.cacheClient = cacheClient;
    }

    /**
     * 发送方式查询
     * @param reqBO
     * @return
     */
    @Override
    public GeminiSendTypeQryRspBO sendTypeListQry(GeminiSendTypeQryReqBO reqBO) {

        GeminiSendTypeQryRspBO rspBO = new GeminiSendTypeQryRspBO();

        // A non-empty validator message means the request failed validation, and that message
        // becomes the exception text.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiSendTypePO sendTypeReqPo = new GeminiSendTypePO();
        BeanUtils.copyProperties(reqBO, sendTypeReqPo);

        // 按groupCode分组
        List<GeminiSendTypePO> sendTypePoList = geminiSendTypeMapper.getList(sendTypeReqPo);

        List<GeminiSendTypeGroupDataBO> sendTypeGroups = new ArrayList<>();
        Map<String, List<GeminiSendTypePO>> sendTypeMap = sendTypePoList.stream()
                                                                    .filter(item -> item.getGroupCode() != null)
                                                                    .collect(Collectors.groupingBy(GeminiSendTypePO::getGroupCode));
        // Popup-message types leave only the grouped view; they stay in the flat data list and the
        // id list.
        sendTypeMap.remove(GeminiEnums.SendTypeGroup.POPUP_MESSAGE.getGroupCode());

        GeminiEnums.SendTypeGroup sendTypeGroup;
        GeminiSendTypeGroupDataBO groupDataBo;
        for (Map.Entry<String, List<GeminiSendTypePO>> sendType : sendTypeMap.entrySet()) {
            groupDataBo = new GeminiSendTypeGroupDataBO();
            groupDataBo.setGroupCode(sendType.getKey());
            // Each remaining group code is expected to match a SendTypeGroup constant, because its
            // name and sort are read from the lookup result directly.
            sendTypeGroup = GeminiEnums.SendTypeGroup.getByCode(sendType.getKey());
            groupDataBo.setTypeName(sendTypeGroup.getTypeName());
            groupDataBo.setSort(sendTypeGroup.getSort());
            // The JSON round trip converts each PO into a GeminiSendTypeDataBO by matching field
            // names.
            groupDataBo.setSendTypeList(JSON.parseArray(JSON.toJSONString(sendType.getValue()), GeminiSendTypeDataBO.class));
            sendTypeGroups.add(groupDataBo);
        }

        // 针对sendTypeGroup进行升序排序
        sendTypeGroups = sendTypeGroups.stream().sorted(Comparator.comparing(GeminiSendTypeGroupDataBO::getSort))
                                                  .collect(Collectors.toList());

        // groupingBy yields a map with no defined iteration order, so the preceding sort alone
        // fixes the group order; sort values 3, 1, 2 come out as 1, 2, 3.
        rspBO.setSendTypeGroups(sendTypeGroups);
        // This list is serialized before the reordering below, so it keeps the mapper's order.
        rspBO.setSendTypeDataBOList(JSON.parseArray(JSON.toJSONString(sendTypePoList), GeminiSendTypeDataBO.class));

        // 将没有groupCode的发送方式置后
        List<GeminiSendTypePO> sortSendTypeList = sendTypePoList.stream().filter(item -> StringUtils.isEmpty(item.getGroupCode()))
                                                                .collect(Collectors.toList());
        // Removing and then re-adding moves types with a null or empty group code to the end and
        // keeps relative order in both parts; mapper order A (no group), B, C (grouped) gives ids
        // B, C, A.
        sendTypePoList.removeAll(sortSendTypeList);
        sendTypePoList.addAll(sortSendTypeList);

        List<String> sendTypeList = sendTypePoList.stream().map(item -> item.getTypeId().toString()).collect(Collectors.toList());
        //将发送方式写入缓存
        if (GeminiDicValue.SIGN_BACK_END.equals(reqBO.getSign())) {
            // Only the back-end sign writes the cache, storing the JSON array of id strings with
            // 3600 as the expiry argument.
            cacheClient.set(GeminiConstants.CacheKey.GEMINI_SEND_TYPE_CACHE_KEY, JSON.toJSONString(sendTypeList), 3600);
        }
        rspBO.setSendTypeList(sendTypeList);
        return rspBO;
    }
}
