package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiRecordPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiRecordPO. Methods bind to statements by name, so avoid overloads.
 */
@Mapper
@Repository
public interface GeminiRecordMapper {


    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiRecordPO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiRecordPO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiRecordPO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiRecordPO set, @Param("where") GeminiRecordPO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiRecordPO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiRecordPO getModelBy(GeminiRecordPO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiRecordPO> getList(GeminiRecordPO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiRecordPO> getListPage(GeminiRecordPO po, Page<GeminiRecordPO> page);

    /**
     * 新增
     *
     * @param list
     * @return
     */
    void insertBatch(List<GeminiRecordPO> list);

    Date getBaseDate();

    /**
     * Takes the whole entity, not an id plus a status, so the statement picks its fields from the
     * PO.
     */
    int updateStatus(GeminiRecordPO po);

    /**
     * Returns an int count rather than a list.
     */
    int getSmsCount(GeminiRecordPO po);

    /**
     * 根据ids删除待发送短信
     *
     * @param messageIdList
     * @return
     */
    void deleteByMessageIds(@Param("messageIdList") List<Long> messageIdList);

}
