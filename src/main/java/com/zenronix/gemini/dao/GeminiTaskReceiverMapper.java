package com.zenronix.gemini.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.dao.po.GeminiTaskReceiverPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface GeminiTaskReceiverMapper {

    /**
     *
     * 描述: 创建一条数据
     *
     * @throws
     * @param geminiTaskReceiverPO
     * @return 修改数
     */
    int insert(GeminiTaskReceiverPO geminiTaskReceiverPO);

    /**
     *
     * 描述: 删除一条数据
     *
     * @throws
     * @param geminiTaskReceiverPO
     */
    int deleteBy(GeminiTaskReceiverPO geminiTaskReceiverPO);

    /**
     *
     * 描述: 修改一条数据
     *
     * @deprecated 请使用 {{@link #updateBy(GeminiTaskReceiverPO, GeminiTaskReceiverPO)}}
     * @throws
     * @param geminiTaskReceiverPO
     */
    @Deprecated
    int updateById(GeminiTaskReceiverPO geminiTaskReceiverPO);


    /**
     * 描 述： set 更新数据
     */
    int updateBy(@Param("set") GeminiTaskReceiverPO set, @Param("where") GeminiTaskReceiverPO where);


    /**
     *
     * 描述: 查询符合条件的数量
     *
     * @throws
     * @param geminiTaskReceiverPO
     * @return
     */
    int getCheckBy(GeminiTaskReceiverPO geminiTaskReceiverPO);

    /**
     *
     * 描述: 查询符合条件的数据对象
     *
     * @throws
     * @param geminiTaskReceiverPO
     * @return
     */
    GeminiTaskReceiverPO getModelBy(GeminiTaskReceiverPO geminiTaskReceiverPO);


    /**
     *
     * 描述: 获取全部数据
     *
     * @throws
     * @param geminiTaskReceiverPO
     * @return
     */
    List<GeminiTaskReceiverPO> getList(GeminiTaskReceiverPO geminiTaskReceiverPO);

    /**
     *
     * 描述: 获取分页对象
     *
     * @throws
     * @param geminiTaskReceiverPO
     * @param page
     * @return
     */
    List<GeminiTaskReceiverPO> getListPage(GeminiTaskReceiverPO geminiTaskReceiverPO, Page<GeminiTaskReceiverPO> page);

    /**
     * 描 述： 批量插入
     */
    int insertBatch(List<GeminiTaskReceiverPO> dateList);

    /**
     * Takes the whole PO as one unnamed parameter, so the statement reads its properties directly.
     * The int is the number of rows changed.
     */
    int updateStatusByTaskId(GeminiTaskReceiverPO receiverPO);

    List<GeminiTaskReceiverPO> getListByTaskIds(@Param("taskIds") List<Long> taskIds);
}
