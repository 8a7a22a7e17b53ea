/*
 * MyBatis mapper for dictionary rows; @Repository also registers it for Spring injection.
 */
package com.zenronix.gemini.dao;

import com.zenronix.gemini.dao.po.GeminiSysDicDictionaryPO;
import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

import java.util.List;

@Mapper
@Repository
public interface GeminiSysDicDictionaryMapper {

    GeminiSysDicDictionaryPO getModelBy(GeminiSysDicDictionaryPO po);

    List<GeminiSysDicDictionaryPO> getList(GeminiSysDicDictionaryPO po);

    /**
     * Returns the affected row count, as MyBatis does for update statements.
     */
    int updateCodeByPCode(GeminiSysDicDictionaryPO po);
}
