/*
 * Static helper that resolves the client IP of a servlet request, preferring the X-Forwarded-For
 * header over the socket peer address.
 */
package com.zenronix.gemini.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;

/**
 * 请求方IP工具类
 */
public class IpUtils {

    private IpUtils() {
    }

    /**
     * 获取请求方IP：经代理时取X-Forwarded-For中的第一个地址，否则取连接地址
     */
    public static String getIpAddress(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        // A blank header, or the literal "unknown" in any case, falls back to the connection
        // address. A header such as "A, B" yields "A" after trimming.
        if (StringUtils.hasText(ip) && !"unknown".equalsIgnoreCase(ip)) {
            return ip.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
