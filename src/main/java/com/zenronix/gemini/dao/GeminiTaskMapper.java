package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiTaskPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation, and each method runs the statement with the same name.
 * updateBy's set and where arguments must stay named because the statement addresses them
 * separately.
 */
@Mapper
@Repository
public interface GeminiTaskMapper {

    /**
     *
     * 描述: 创建一条数据
     *
     * @throws
     * @param geminiTaskPO
     * @return 修改数
     */
    int insert(GeminiTaskPO geminiTaskPO);

    /**
     *
     * 描述: 删除一条数据
     *
     * @throws
     * @param geminiTaskPO
     */
    int deleteBy(GeminiTaskPO geminiTaskPO);

    /**
     *
     * 描述: 修改一条数据
     *
     * @throws
     * @param geminiTaskPO
     */
    int updateById(GeminiTaskPO geminiTaskPO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") GeminiTaskPO set, @Param("where") GeminiTaskPO where);


    /**
     *
     * 描述: 查询符合条件的数量
     *
     * @throws
     * @param geminiTaskPO
     * @return
     */
    int getCheckBy(GeminiTaskPO geminiTaskPO);

    /**
     *
     * 描述: 查询符合条件的数据对象
     *
     * @throws
     * @param geminiTaskPO
     * @return
     */
    GeminiTaskPO getModelBy(GeminiTaskPO geminiTaskPO);


    /**
     *
     * 描述: 获取全部数据
     *
     * @throws
     * @param geminiTaskPO
     * @return
     */
    List<GeminiTaskPO> getList(GeminiTaskPO geminiTaskPO);

    /**
     *
     * 描述: 获取分页对象
     *
     * @throws
     * @param geminiTaskPO
     * @param page
     * @return
     */
    List<GeminiTaskPO> getListPage(GeminiTaskPO geminiTaskPO, Page<GeminiTaskPO> page);

    /**
     * 描 述： 批量插入
     */
    void insertBatch(List<GeminiTaskPO> geminiTaskPOList);

    /**
     * This runs as a query, so the Date comes from the database, not the JVM clock.
     */
    Date getBaseDate();

    /**
     * 描 述：根据模板ID检查
     */
    int getCheckByTemplateIdList(@Param("templateIdList") List<Long> templateIdList);

    List<GeminiTaskPO> getTaskByTypeIdList(@Param("typeIdList") List<Long> typeIdList);

    /**
     * Returns a single object, and MyBatis throws if the statement matches more than one row.
     */
    GeminiTaskPO getModelByTypeCode(GeminiTaskPO geminiTaskPO);

    List<GeminiTaskPO> getTaskByTypeIds(@Param("typeIdList") List<Long> typeIdList);

    List<GeminiTaskPO> getTaskByTaskCode(@Param("taskCodes") List<String> taskCodes);

    /**
     * With a void return the changed-row count is dropped, so callers cannot tell whether any task
     * matched.
     */
    void updateDeleteState(@Param("taskIds")List<Long> taskIds);
}
