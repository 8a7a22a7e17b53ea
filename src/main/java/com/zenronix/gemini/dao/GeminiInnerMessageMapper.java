package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiInnerMessagePO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for GeminiInnerMessagePO. Statement ids are the method names, so avoid overloads.
 */
@Mapper
@Repository
public interface GeminiInnerMessageMapper {

    /**
     * 新增
     *
     * @param po
     * @return
     */
    int insert(GeminiInnerMessagePO po);

    /**
     * 根据实体条件 删除
     *
     * @param po
     * @return
     */
    int deleteBy(GeminiInnerMessagePO po);

    /**
     * 根据主键 更新
     *
     * @param po
     * @return
     */
    int updateById(GeminiInnerMessagePO po);

    /**
     * 根据实体条件 更新
     *
     * @param set   要更新的实体
     * @param where 更新条件实体
     * @return
     */
    int updateBy(@Param("set") GeminiInnerMessagePO set, @Param("where") GeminiInnerMessagePO where);


    /**
     * 判断是否存在
     *
     * @param po
     * @return 0不存在 >=1 存在
     */
    int getCheckBy(GeminiInnerMessagePO po);

    /**
     * 根据主键 查询实体
     *
     * @param po
     * @return
     */
    GeminiInnerMessagePO getModelBy(GeminiInnerMessagePO po);

    /**
     * 查询所有
     *
     * @param po
     * @return
     */
    List<GeminiInnerMessagePO> getList(GeminiInnerMessagePO po);

    /**
     * 分页查询
     *
     * @param po
     * @param page
     * @return
     */
    List<GeminiInnerMessagePO> getListPage(GeminiInnerMessagePO po, Page<GeminiInnerMessagePO> page);

    int insertBatch(List<GeminiInnerMessagePO> list);

    Date getBaseDate();

    /**
     * Both the id list and recId are bound by name. Changing either annotation requires matching
     * the statement.
     */
    int haveRead(@Param("messageIdList") List<Long> messageIdList, @Param("recId") String recId);

    /**
     * 根据ids删除用户消息记录
     *
     * @param messageIdList
     * @param recId
     * @return
     */
    int deleteByMessageIds(@Param("messageIdList") List<Long> messageIdList, @Param("recId") String recId);

    /**
     * 根据ids删除用户消息记录备份
     *
     * @param messageIdList
     * @return
     */
    int deleteByMessageIdsForBackup(@Param("messageIdList") List<Long> messageIdList);

    /**
     * Takes only recId, with no message ids.
     */
    int allHaveRead(@Param("recId") String recId);

    /**
     * The table is chosen by the caller-supplied name rather than fixed in the mapper.
     */
    int backupGetTotal(@Param("tableName") String tableName);


    /**
     * Both source and target table names come from the caller as plain strings.
     */
    int createBackupTable(@Param("sourceTableName") String sourceTableName, @Param("targetTableName") String targetTableName);

    /**
     * Writes the list into the table named by tableName, not the mapper's own table.
     */
    void insertBatchForBackup(@Param("tableName") String tableName, @Param("list") List<GeminiInnerMessagePO> list);
}
