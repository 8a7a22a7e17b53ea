/*
 * Generic page of results: a total count and a list of rows whose element type T is chosen by the
 * caller.
 */
package com.zenronix.gemini.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 会员中心分页数据
 */
@Data
public class HttpResponseData<T> implements Serializable {

    private static final long serialVersionUID = 6305725372145309114L;

    /**
     * 总页数
     */
    private Integer total;

    private List<T> rows;
}
