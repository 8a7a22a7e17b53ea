package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiContentPO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiContentPO. MyBatis binds statements by method name, so overloading any method
 * here breaks the binding.
 */
@Mapper
@Repository
public interface GeminiContentMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiContentPO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiContentPO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiContentPO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiContentPO set, @Param("where") GeminiContentPO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiContentPO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiContentPO getModelBy(GeminiContentPO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiContentPO> getList(GeminiContentPO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiContentPO> getListPage(GeminiContentPO po, Page<GeminiContentPO> page);

    int insertBatch (List<GeminiContentPO> list);

    /**
     * The set is bound under "collect". Renaming the annotation requires the same rename in the
     * statement.
     */
    List<GeminiContentPO> getListByMessageId(@Param("collect") Set<Long> collect);
}
