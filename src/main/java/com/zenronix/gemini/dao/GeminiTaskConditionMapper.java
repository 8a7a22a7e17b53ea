package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiTaskConditionPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates this interface's implementation and binds each method to the statement with
 * the same name, so methods must not be overloaded, and renaming one means renaming its statement
 * too.
 */
@Mapper
@Repository
public interface GeminiTaskConditionMapper {

    /**
     *
     * 描述: 创建一条数据
     *
     * @throws
     * @param geminiTaskConditionPO
     * @return 修改数
     */
    int insert(GeminiTaskConditionPO geminiTaskConditionPO);

    /**
     *
     * 描述: 删除一条数据
     *
     * @throws
     * @param geminiTaskConditionPO
     */
    int deleteBy(GeminiTaskConditionPO geminiTaskConditionPO);

    /**
     *
     * 描述: 修改一条数据
     *
     * @deprecated 请使用 {{@link #updateBy(GeminiTaskConditionPO, GeminiTaskConditionPO)}}
     * @throws
     * @param geminiTaskConditionPO
     */
    @Deprecated
    int updateById(GeminiTaskConditionPO geminiTaskConditionPO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") GeminiTaskConditionPO set, @Param("where") GeminiTaskConditionPO where);


    /**
     *
     * 描述: 查询符合条件的数量
     *
     * @throws
     * @param geminiTaskConditionPO
     * @return
     */
    int getCheckBy(GeminiTaskConditionPO geminiTaskConditionPO);

    /**
     *
     * 描述: 查询符合条件的数据对象
     *
     * @throws
     * @param geminiTaskConditionPO
     * @return
     */
    GeminiTaskConditionPO getModelBy(GeminiTaskConditionPO geminiTaskConditionPO);


    /**
     *
     * 描述: 获取全部数据
     *
     * @throws
     * @param geminiTaskConditionPO
     * @return
     */
    List<GeminiTaskConditionPO> getList(GeminiTaskConditionPO geminiTaskConditionPO);

    /**
     *
     * 描述: 获取分页对象
     *
     * @throws
     * @param geminiTaskConditionPO
     * @param page
     * @return
     */
    List<GeminiTaskConditionPO> getListPage(GeminiTaskConditionPO geminiTaskConditionPO, Page<GeminiTaskConditionPO> page);

    /**
     * 描 述： 批量插入
     */
    int insertBatch(List<GeminiTaskConditionPO> dateList);

    /**
     * The whole PO is passed as one unnamed parameter, so the statement reads its properties
     * directly. The int is the number of rows changed.
     */
    int updateStatusByTaskId(GeminiTaskConditionPO condition);

    List<GeminiTaskConditionPO> getListByTaskIds(@Param("taskIds") List<Long> taskIds);
}
