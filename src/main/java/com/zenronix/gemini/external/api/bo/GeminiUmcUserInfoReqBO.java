/*
 * Request for member-center user info that selects users by member IDs or by role IDs. A raw JSON
 * parameter string can be supplied in place of the lists.
 */
package com.zenronix.gemini.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 会员中心用户信息查询入参
 */
@Data
public class GeminiUmcUserInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1862703348571226790L;

    /**
     * 透传参数(JSON对象)，不为空时原样发送
     */
    private String umcParam;

    /**
     * 用户ID列表
     */
    private List<Long> memIdList;

    /**
     * 角色ID列表
     */
    private List<Long> roleIdList;
}
