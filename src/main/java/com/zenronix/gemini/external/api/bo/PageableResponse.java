/*
 * Response envelope with a code, a message and a page whose rows stay untyped fastjson JSONObject
 * values for the caller to map.
 */
package com.zenronix.gemini.external.api.bo;

import java.io.Serializable;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

/**
 * 会员中心分页查询返回
 */
@Data
public class PageableResponse implements Serializable {

    private static final long serialVersionUID = -1546036512250787046L;

    private String code;

    private String message;

    private HttpResponseData<JSONObject> data;
}
