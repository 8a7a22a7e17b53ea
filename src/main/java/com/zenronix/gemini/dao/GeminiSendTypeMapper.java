package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiSendTypePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiSendTypePO. Methods bind to statements by name, so overloads break the binding.
 * updateBy separates new values from criteria via "set" and "where". insertBatch returns void, so
 * no row count is available.
 */
@Mapper
@Repository
public interface GeminiSendTypeMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiSendTypePO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiSendTypePO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiSendTypePO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiSendTypePO set, @Param("where") GeminiSendTypePO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiSendTypePO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiSendTypePO getModelBy(GeminiSendTypePO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiSendTypePO> getList(GeminiSendTypePO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiSendTypePO> getListPage(GeminiSendTypePO po, Page<GeminiSendTypePO> page);

    /**
     * 新增
     *
     * @param list
     * @return
     */
    void insertBatch(List<GeminiSendTypePO> list);
}
