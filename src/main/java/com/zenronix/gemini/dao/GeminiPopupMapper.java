package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiPopupPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiPopupPO. Only here is updateById marked deprecated; updateBy with its "set" and
 * "where" entities remains available. Methods bind by name, so avoid overloads.
 */
@Mapper
@Repository
public interface GeminiPopupMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiPopupPO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiPopupPO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    @Deprecated
    int updateById(GeminiPopupPO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiPopupPO set, @Param("where") GeminiPopupPO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiPopupPO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiPopupPO getModelBy(GeminiPopupPO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiPopupPO> getList(GeminiPopupPO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiPopupPO> getListPage(GeminiPopupPO po, Page<GeminiPopupPO> page);

    /**
     * Returns an int count, unlike the void insertBatch in several sibling mappers.
     */
    int insertBatch(List<GeminiPopupPO> list);

    Date getDbDate();
}
