package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiTypePO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation. updateById is deprecated, so updates go through updateBy,
 * whose named set and where arguments the statement reads separately.
 */
@Mapper
@Repository
public interface GeminiTypeMapper {

    /**
     * 描述: 创建一条数据
     *
     * @param geminiTypePO po
     * @return 修改数
     * @throws
     */
    int insert(GeminiTypePO geminiTypePO);

    /**
     * 描述: 删除一条数据
     *
     * @param geminiTypePO po
     * @throws
     */
    int deleteBy(GeminiTypePO geminiTypePO);

    /**
     * 描述: 修改一条数据
     *
     * @param geminiTypePO po
     * @throws
     */
    @Deprecated
    int updateById(GeminiTypePO geminiTypePO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") GeminiTypePO set, @Param("where") GeminiTypePO where);


    /**
     * 描述: 查询符合条件的数量
     *
     * @param geminiTypePO po
     * @return
     * @throws
     */
    int getCheckBy(GeminiTypePO geminiTypePO);

    /**
     * 描述: 查询符合条件的数据对象
     *
     * @param geminiTypePO po
     * @return
     * @throws
     */
    GeminiTypePO getModelBy(GeminiTypePO geminiTypePO);

    /**
     * 描述: 获取全部数据
     *
     * @param geminiTypePO po
     * @return
     * @throws
     */
    List<GeminiTypePO> getList(GeminiTypePO geminiTypePO);

    /**
     * 描述: 获取分页对象
     *
     * @param geminiTypePO po
     * @param page         page
     * @return
     * @throws
     */
    List<GeminiTypePO> getListPage(GeminiTypePO geminiTypePO, Page<GeminiTypePO> page);

    /**
     * 描 述： 批量插入
     */
    void insertBatch(List<GeminiTypePO> geminiTypePOList);

    /**
     * The Date is read from the database. This mapper calls it getDbDate, where the task and
     * template mappers use getBaseDate.
     */
    Date getDbDate();

    /**
     * The list is bound as taskCodeList even though the query returns types, and the statement
     * uses that name.
     */
    List<GeminiTypePO> getListByCode(@Param("taskCodeList") List<String> taskCodeList);
}
