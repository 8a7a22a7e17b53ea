package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiFrequencyConfigPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiFrequencyConfigPO. updateBy's "set" and "where" names keep the new values apart
 * from the criteria. Both must match the statement.
 */
@Mapper
@Repository
public interface GeminiFrequencyConfigMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiFrequencyConfigPO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiFrequencyConfigPO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiFrequencyConfigPO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiFrequencyConfigPO set, @Param("where") GeminiFrequencyConfigPO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiFrequencyConfigPO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiFrequencyConfigPO getModelBy(GeminiFrequencyConfigPO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiFrequencyConfigPO> getList(GeminiFrequencyConfigPO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiFrequencyConfigPO> getListPage(GeminiFrequencyConfigPO po, Page<GeminiFrequencyConfigPO> page);

    /**
     * 新增
     *
     * @param list
     * @return
     */
    void insertBatch(List<GeminiFrequencyConfigPO> list);

    /**
     * The list is bound as "sendTypeList". Its elements are Long send-type ids.
     */
    List<GeminiFrequencyConfigPO> getListbySendTypeList(@Param("sendTypeList") List<Long> sendTypeList);
}
