/*
 * Stand-in for the paging part of an outside db plug-in that cannot be had here.
 * When a statement receives a Page, it counts the rows of the statement into the Page
 * (totalCount, totalPages) and limits the statement to the page asked for.
 */
package com.ohaotian.plugin.db;

import org.apache.ibatis.binding.MapperMethod;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.stereotype.Component;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

@Component
@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        StatementHandler handler = (StatementHandler) invocation.getTarget();
        BoundSql boundSql = handler.getBoundSql();
        Page<?> page = findPage(boundSql.getParameterObject());
        if (page != null) {
            String sql = boundSql.getSql();
            Connection connection = (Connection) invocation.getArgs()[0];
            try (PreparedStatement count = connection.prepareStatement("select count(*) from (" + sql + ") page_rows")) {
                handler.getParameterHandler().setParameters(count);
                try (ResultSet rs = count.executeQuery()) {
                    rs.next();
                    page.setTotalCount(rs.getInt(1));
                }
            }
            int size = page.getPageSize();
            page.setTotalPages(size > 0 ? (page.getTotalCount() + size - 1) / size : 0);
            long offset = (long) Math.max(page.getPageNo() - 1, 0) * size;
            SystemMetaObject.forObject(boundSql).setValue("sql", sql + " limit " + offset + ", " + size);
        }
        return invocation.proceed();
    }

    private Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof MapperMethod.ParamMap) {
            for (Object value : ((MapperMethod.ParamMap<?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }
}
