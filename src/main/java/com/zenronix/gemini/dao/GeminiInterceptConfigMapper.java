package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiInterceptConfigPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiInterceptConfigPO. Methods bind to statements by name, so overloads break the
 * binding. updateBy separates new values from criteria through the "set" and "where" parameter
 * names. insertBatch returns void, so no inserted-row count is available.
 */
@Mapper
@Repository
public interface GeminiInterceptConfigMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiInterceptConfigPO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiInterceptConfigPO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiInterceptConfigPO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiInterceptConfigPO set, @Param("where") GeminiInterceptConfigPO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiInterceptConfigPO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiInterceptConfigPO getModelBy(GeminiInterceptConfigPO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiInterceptConfigPO> getList(GeminiInterceptConfigPO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiInterceptConfigPO> getListPage(GeminiInterceptConfigPO po, Page<GeminiInterceptConfigPO> page);

    /**
     * 新增
     *
     * @param list
     * @return
     */
    void insertBatch(List<GeminiInterceptConfigPO> list);
}
