/*
 * Queries a member-center service by HTTP POST with JSON bodies and collects the returned user
 * rows as receiver objects. getUserInfo first asks for the first page at the configured size. If
 * the reply carries a total, it walks pages 2 to total; otherwise it repeats the query unpaged.
 * Each call goes through doGetUserInfo, which throws GeminiBusinessException on an empty body or a
 * non-success code. Its rows then go through parseUmcDataToRetBo, which appends them to the one
 * result list.
 */
package com.zenronix.gemini.external.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.external.api.GeminiUmcUserInfoService;
import com.zenronix.gemini.external.api.bo.GeminiExternalReceiverBO;
import com.zenronix.gemini.external.api.bo.GeminiUmcUserInfoReqBO;
import com.zenronix.gemini.external.api.bo.GeminiUmcUserInfoRspBO;
import com.zenronix.gemini.external.api.bo.GeminiUserInfoDataBO;
import com.zenronix.gemini.external.api.bo.HttpResponseData;
import com.zenronix.gemini.external.api.bo.PageableResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 会员中心用户信息查询
 */
@Service("geminiUmcUserInfoService")
public class GeminiUmcUserInfoServiceImpl implements GeminiUmcUserInfoService {

    private static final Logger log = LoggerFactory.getLogger(GeminiUmcUserInfoServiceImpl.class);

    /**
     * When the property is absent the URL is the literal none, and HttpUtil.post is called with
     * that.
     */
    @Value("${umc.user.info.url:none}")
    private String umcUserInfoUrl;

    @Value("${umc.user.page.size:100}")
    //分页查询每页条数，默认取100
    private int umcPageSize;

    /**
     * 会员中心用户信息查询
     */
    @Override
    public GeminiUmcUserInfoRspBO getUserInfo(GeminiUmcUserInfoReqBO reqBo) {
        GeminiUmcUserInfoRspBO retBo = new GeminiUmcUserInfoRspBO();
        // A non-empty umcParam is sent as the raw JSON body; otherwise the whole request object is
        // serialized as the body.
        String requestParams = reqBo.getUmcParam();
        if (StringUtils.isEmpty(requestParams)) {
            requestParams = JSON.toJSONString(reqBo);
        }
        log.info("调用会员中心用户信息查询接口入参：{}", requestParams);
        JSONObject reqJsonObject = JSON.parseObject(requestParams);

        // The paging keys overwrite any page values already present in the caller's JSON.
        reqJsonObject.put(GeminiConstants.UmcConstant.PAGE_NO, GeminiConstants.UmcConstant.PAGE_NO_DEFAULT);
        reqJsonObject.put(GeminiConstants.UmcConstant.PAGE_SIZE, umcPageSize);
        HttpResponseData<JSONObject> data = doGetUserInfo(reqJsonObject.toJSONString());
        List<GeminiExternalReceiverBO> userInfos = new ArrayList<>();
        retBo.setUserInfos(userInfos);
        // total is compared with numbers below, so this is true only when it is null; the unpaged
        // retry then supplies the whole result.
        if (StringUtils.isEmpty(data.getTotal())) {
            //未返回总页数时，改为不分页方式重新查询全部用户信息
            reqJsonObject.put(GeminiConstants.UmcConstant.PAGE_NO, GeminiConstants.UmcConstant.NO_PAGE);
            reqJsonObject.put(GeminiConstants.UmcConstant.PAGE_SIZE, GeminiConstants.UmcConstant.NO_PAGE);
            data = doGetUserInfo(reqJsonObject.toJSONString());
            parseUmcDataToRetBo(userInfos, data);
            return retBo;
        }
        if (GeminiConstants.UmcConstant.PAGE_NO_DEFAULT <= data.getTotal()) {
            parseUmcDataToRetBo(userInfos, data);
        }
        // reqJsonObject is reused, so only PAGE_NO changes between requests; with total 3 this
        // loop sends pages 2 and 3.
        if (GeminiConstants.UmcConstant.PAGE_NO_DEFAULT < data.getTotal()) {
            //第一页已在上面处理，这里只查询后续页(2~total)
            for (int i = 2; i <= data.getTotal(); i++) {
                reqJsonObject.put(GeminiConstants.UmcConstant.PAGE_NO, i);
                parseUmcDataToRetBo(userInfos, doGetUserInfo(reqJsonObject.toJSONString()));
            }
        }
        return retBo;
    }

    /**
     * 将返回接口数据转换行功能接受的对象，并放入出参集合中
     */
    private void parseUmcDataToRetBo(List<GeminiExternalReceiverBO> userInfos, HttpResponseData<JSONObject> data) {
        // Rows are round-tripped through a JSON string to bind them to GeminiUserInfoDataBO; null
        // or empty rows leave the list unchanged.
        List<GeminiUserInfoDataBO> rows = JSONArray.parseArray(JSON.toJSONString(data.getRows()),
                GeminiUserInfoDataBO.class);
        if (CollectionUtils.isEmpty(rows)) {
            log.info("调用会员中心接口返回数据集为空");
            return;
        }
        //定义结果集合，使用HashSet集合防止重复用户信息
        Set<GeminiExternalReceiverBO> userInfoSet = new HashSet<>(16);
        for (GeminiUserInfoDataBO item : rows) {
            GeminiExternalReceiverBO receiverBo = new GeminiExternalReceiverBO();
            // Each row needs a userId, because toString is called on it directly.
            receiverBo.setReceiverId(item.getUserId().toString());
            receiverBo.setReceiverName(item.getCustName());
            receiverBo.setMobileNumber(item.getRegMobile());
            receiverBo.setEMail(item.getRegEmail());
            userInfoSet.add(receiverBo);
        }
        //将分页查询到的会员中心用户信息放入返回参数集
        userInfos.addAll(userInfoSet);
    }

    /**
     * 调用会员中心接口查询会员信息
     *
     * @return 返回data对象
     */
    private HttpResponseData<JSONObject> doGetUserInfo(String requestParams) {
        log.info("请求会员中心接口入参：{}", requestParams);
        String result = HttpUtil.post(umcUserInfoUrl, requestParams);
        log.info("会员中心返回数据：{}", result);
        if (StringUtils.isEmpty(result)) {
            log.error("调用会员中心查询用户信息返回空");
            throw new GeminiBusinessException(GeminiExceptionConstant.QUERY_USER_INFO_FROM_UMC_EXCEPTION, "调用会员中心接口返回空");
        }
        PageableResponse response = JSON.parseObject(result, PageableResponse.class);
        // Any other code, including null, raises the exception with the service message appended.
        if (!GeminiConstants.UmcConstant.UMC_SUCCESS_CODE.equals(response.getCode())) {
            log.error("调用会员中心查询用户信息失败：{}", response.getMessage());
            throw new GeminiBusinessException(GeminiExceptionConstant.QUERY_USER_INFO_FROM_UMC_EXCEPTION, "调用会员中心接口失败：" + response.getMessage());
        }
        return response.getData();
    }
}
