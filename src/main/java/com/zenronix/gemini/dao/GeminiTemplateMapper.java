package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation. Unlike the task condition and receiver mappers,
 * insertBatch here returns void, so the inserted row count never reaches callers.
 */
@Mapper
@Repository
public interface GeminiTemplateMapper {

    /**
     * 描述: 创建一条数据
     *
     * @param geminiTemplatePO po
     * @return 修改数
     * @throws
     */
    int insert(GeminiTemplatePO geminiTemplatePO);

    /**
     * 描述: 删除一条数据
     *
     * @param geminiTemplatePO po
     * @throws
     */
    int deleteBy(GeminiTemplatePO geminiTemplatePO);

    /**
     * 描述: 修改一条数据
     *
     * @param geminiTemplatePO po
     * @throws
     */
    int updateById(GeminiTemplatePO geminiTemplatePO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") GeminiTemplatePO set, @Param("where") GeminiTemplatePO where);


    /**
     * 描述: 查询符合条件的数量
     *
     * @param geminiTemplatePO po
     * @return
     * @throws
     */
    int getCheckBy(GeminiTemplatePO geminiTemplatePO);

    /**
     * 描述: 查询符合条件的数据对象
     *
     * @param geminiTemplatePO po
     * @return
     * @throws
     */
    GeminiTemplatePO getModelBy(GeminiTemplatePO geminiTemplatePO);

    /**
     * 描述: 获取全部数据
     *
     * @param geminiTemplatePO po
     * @return
     * @throws
     */
    List<GeminiTemplatePO> getList(GeminiTemplatePO geminiTemplatePO);

    /**
     * 描述: 获取分页对象
     *
     * @param geminiTemplatePO po
     * @param page             page
     * @return
     * @throws
     */
    List<GeminiTemplatePO> getListPage(GeminiTemplatePO geminiTemplatePO, Page<GeminiTemplatePO> page);

    /**
     * 描 述： 批量插入
     */
    void insertBatch(List<GeminiTemplatePO> geminiTemplatePOList);

    /**
     * This runs as a query, so the Date is the database's value rather than the application clock.
     * It is null if the statement yields no row.
     */
    Date getBaseDate();

    /**
     * 描 述：批量获取模板数据
     */
    List<GeminiTemplatePO> getListByIds(@Param("templateIds") List<Long> templateIds);
}
