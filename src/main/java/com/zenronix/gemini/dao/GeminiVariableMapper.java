package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiVariablePO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation, binding each method by name. Unlike the condition,
 * receiver and type mappers, updateById is not marked deprecated here.
 */
@Mapper
@Repository
public interface GeminiVariableMapper {

    /**
     *
     * 描述: 创建一条数据
     *
     * @throws
     * @param geminiVariablePO
     * @return 修改数
     */
    int insert(GeminiVariablePO geminiVariablePO);

    /**
     *
     * 描述: 删除一条数据
     *
     * @throws
     * @param geminiVariablePO
     */
    int deleteBy(GeminiVariablePO geminiVariablePO);

    /**
     *
     * 描述: 修改一条数据
     *
     * @throws
     * @param geminiVariablePO
     */
    int updateById(GeminiVariablePO geminiVariablePO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") GeminiVariablePO set, @Param("where") GeminiVariablePO where);


    /**
     *
     * 描述: 查询符合条件的数量
     *
     * @throws
     * @param geminiVariablePO
     * @return
     */
    int getCheckBy(GeminiVariablePO geminiVariablePO);

    /**
     *
     * 描述: 查询符合条件的数据对象
     *
     * @throws
     * @param geminiVariablePO
     * @return
     */
    GeminiVariablePO getModelBy(GeminiVariablePO geminiVariablePO);


    /**
     *
     * 描述: 获取全部数据
     *
     * @throws
     * @param geminiVariablePO
     * @return
     */
    List<GeminiVariablePO> getList(GeminiVariablePO geminiVariablePO);

    List<GeminiVariablePO> getListByIdList(@Param("variableIdList") List<Long> variableIdList);

    /**
     *
     * 描述: 获取分页对象
     *
     * @throws
     * @param geminiVariablePO
     * @param page
     * @return
     */
    List<GeminiVariablePO> getListPage(GeminiVariablePO geminiVariablePO, Page<GeminiVariablePO> page);

    /**
     * 描 述： 批量插入
     */
    void insertBatch(List<GeminiVariablePO> geminiVariablePOList);

    /**
     * This runs as a query, so the Date is the database's value rather than the JVM clock. It is
     * null if the statement returns no row.
     */
    Date getDbDate();

    /**
     * 描 述：获取模板关联的变量
     */
    List<GeminiVariablePO> getRelVariable(@Param("templateId") Long templateId);

    /**
     * 描 述：使用模板ID查询关联变量
     */
    List<GeminiVariablePO> getRelVariableByTemplateIds(@Param("templateIds") List<Long> templateIds);

}
