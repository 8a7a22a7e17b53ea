package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.RelTemplateVariablePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation and binds statements by method name. getVariableIdList
 * returns bare Long ids rather than POs, so its statement must map each row to a single value.
 */
@Mapper
@Repository
public interface RelTemplateVariableMapper {

    /**
     *
     * 描述: 创建一条数据
     *
     * @throws
     * @param relTemplateVariablePO
     * @return 修改数
     */
    int insert(RelTemplateVariablePO relTemplateVariablePO);

    /**
     *
     * 描述: 删除一条数据
     *
     * @throws
     * @param relTemplateVariablePO
     */
    int deleteBy(RelTemplateVariablePO relTemplateVariablePO);

    /**
     *
     * 描述: 修改一条数据
     *
     * @throws
     * @param relTemplateVariablePO
     */
    @Deprecated
    int updateById(RelTemplateVariablePO relTemplateVariablePO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") RelTemplateVariablePO set, @Param("where") RelTemplateVariablePO where);

    /**
     *
     * 描述: 查询符合条件的数量
     *
     * @throws
     * @param relTemplateVariablePO
     * @return
     */
    int getCheckBy(RelTemplateVariablePO relTemplateVariablePO);

    /**
     *
     * 描述: 查询符合条件的数据对象
     *
     * @throws
     * @param relTemplateVariablePO
     * @return
     */
    RelTemplateVariablePO getModelBy(RelTemplateVariablePO relTemplateVariablePO);

    /**
     * 描 述：获取变量ID列表
     * @param param
     * @return
     */
    List<Long> getVariableIdList(RelTemplateVariablePO param);
    /**
     *
     * 描述: 获取全部数据
     *
     * @throws
     * @param relTemplateVariablePO
     * @return
     */
    List<RelTemplateVariablePO> getList(RelTemplateVariablePO relTemplateVariablePO);

    /**
     *
     * 描述: 获取分页对象
     *
     * @throws
     * @param relTemplateVariablePO
     * @param page
     * @return
     */
    List<RelTemplateVariablePO> getListPage(RelTemplateVariablePO relTemplateVariablePO, Page<RelTemplateVariablePO> page);

    /**
     * 描 述： 批量插入
     */
    void insertBatch(List<RelTemplateVariablePO> relTemplateVariablePOList);

    /**
     * 描 述： 批量更新无效
     */
    int updateInvalid(RelTemplateVariablePO relTemplateVariablePO);

    /**
     * Bound as templateIds. It returns relation POs, whereas getRelVariableByTemplateIds in
     * GeminiVariableMapper returns the variables themselves.
     */
    List<RelTemplateVariablePO> getListByTemplateIds(@Param("templateIds") List<Long> templateIds);

}
