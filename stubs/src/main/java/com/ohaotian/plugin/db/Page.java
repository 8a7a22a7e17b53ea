/*
 * Stand-in for the paging class of an outside db plug-in that cannot be had here.
 * A mapper method that receives a Page is limited to that page by PageInterceptor,
 * which also fills totalCount and totalPages on this same instance.
 */
package com.ohaotian.plugin.db;

import lombok.Data;

import java.io.Serializable;

@Data
public class Page<T> implements Serializable {
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalCount;
    private int totalPages;

    public Page() {
    }

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
