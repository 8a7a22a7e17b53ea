package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiRelTemplatePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiRelTemplatePO. insertBatch returns void, so no inserted-row count is available.
 * Methods bind to statements by name, so overloads break the binding.
 */
@Mapper
@Repository
public interface GeminiRelTemplateMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiRelTemplatePO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiRelTemplatePO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiRelTemplatePO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiRelTemplatePO set, @Param("where") GeminiRelTemplatePO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiRelTemplatePO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiRelTemplatePO getModelBy(GeminiRelTemplatePO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiRelTemplatePO> getList(GeminiRelTemplatePO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiRelTemplatePO> getListPage(GeminiRelTemplatePO po, Page<GeminiRelTemplatePO> page);

    /**
     * 新增
     *
     * @param list
     * @return
     */
    void insertBatch(List<GeminiRelTemplatePO> list);

    /**
     * The list is bound as "taskIds". Renaming the annotation requires the same rename in the
     * statement.
     */
    List<GeminiRelTemplatePO> getListByTaskIds(@Param("taskIds") List<Long> taskIds);
}
