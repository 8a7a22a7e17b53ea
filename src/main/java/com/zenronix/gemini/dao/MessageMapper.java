package com.zenronix.gemini.dao;

import org.apache.ibatis.annotations.Param;

public interface MessageMapper {
    /**
     * 查找未读数量
     *
     * @param couId  接收人ID
     * @param appsId 接收系统ID
     * @return 未读数量
     */
    long selectNoReadMessage(@Param("recId") Long couId, @Param("appId") Long appsId);
}
