/*
 * Stores new in-app messages, copies message content into a separate content table, and archives
 * old messages into rotating backup tables. addInnerMessage inserts the message rows first, then
 * one content row per message under the same generated id, and fails if either batch insert
 * reports no rows. changeInnerMessage pages through every existing message and batch-inserts its
 * content as content rows. cleanData deletes old send records and asks buildSuffix for a backup
 * table, which may create a new table and store its suffix in a dictionary row. It then moves
 * matching messages into that table one page at a time.
 */
package com.zenronix.gemini.busi.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.util.ListUtils;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.busi.api.GeminiDealInnerMessageBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiDataClearBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiDataClearBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiInnerMessageAddBusiRspBO;
import com.zenronix.gemini.config.Sequence;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiContentMapper;
import com.zenronix.gemini.dao.GeminiInnerMessageMapper;
import com.zenronix.gemini.dao.GeminiRecordMapper;
import com.zenronix.gemini.dao.GeminiSysDicDictionaryMapper;
import com.zenronix.gemini.dao.po.GeminiContentPO;
import com.zenronix.gemini.dao.po.GeminiInnerMessagePO;
import com.zenronix.gemini.dao.po.GeminiRecordPO;
import com.zenronix.gemini.dao.po.GeminiSysDicDictionaryPO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("geminiDealInnerMessageBusiService")
public class GeminiDealInnerMessageBusiServiceImpl implements GeminiDealInnerMessageBusiService {
    private static final Logger log = LoggerFactory.getLogger(GeminiDealInnerMessageBusiServiceImpl.class);
    private final GeminiInnerMessageMapper geminiInnerMessageMapper;
    private final GeminiContentMapper geminiContentMapper;
    private final GeminiSysDicDictionaryMapper geminiSysDicDictionaryMapper;
    /**
     * Dictionary code value that means no backup table exists yet; buildSuffix compares against
     * it.
     */
    private static final String NULL = "NULL";
    /**
     * Base table name; each backup table is this name, an underscore and a timestamp suffix.
     */
    private static final String GEMINI_INNER_MESSAGE = "GEMINI_INNER_MESSAGE";
    /**
     * Sender id filled in when the request leaves it empty.
     */
    private static final String SEND_ID = "0";
    private static final String SEND_NAME = "无记录";
    private final GeminiRecordMapper geminiRecordMapper;
    /**
     * Page size shared by changeInnerMessage and cleanData; it is 100 when the property is absent.
     */
    @Value("${gemini.change.page.size:100}")
    private int changePageSize;

    public GeminiDealInnerMessageBusiServiceImpl(GeminiInnerMessageMapper geminiInnerMessageMapper, GeminiContentMapper geminiContentMapper,GeminiSysDicDictionaryMapper geminiSysDicDictionaryMapper,GeminiRecordMapper geminiRecordMapper) {
        this.geminiInnerMessageMapper = geminiInnerMessageMapper;
        this.geminiContentMapper = geminiContentMapper;
        this.geminiSysDicDictionaryMapper = geminiSysDicDictionaryMapper;
        this.geminiRecordMapper = geminiRecordMapper;
    }

    @Override
    public GeminiInnerMessageAddBusiRspBO addInnerMessage(GeminiInnerMessageAddBusiReqBO busiReqBO){
        GeminiInnerMessageAddBusiRspBO busiRspBO = new GeminiInnerMessageAddBusiRspBO();
        // One timestamp from the message mapper serves as create and update time for every row in
        // this batch.
        Date nowTime = geminiInnerMessageMapper.getBaseDate();
        //将bo转为po
        List<GeminiInnerMessagePO> innerMessagePoList = JSON.parseArray(JSON.toJSONString(
                busiReqBO.getGeminiInnerMessageDataBOList()), GeminiInnerMessagePO.class);
        // Holds one content row per message, keyed by the same message id so the two tables line
        // up.
        List<GeminiContentPO> contentPoList = new ArrayList<>();
        //补充基础信息
        innerMessagePoList.forEach(innerMessagePo -> {
            // The id must be set here, before the content row below copies it.
            innerMessagePo.setMessageId(Sequence.nextId());
            innerMessagePo.setCreateTime(nowTime);
            innerMessagePo.setUpdateTime(nowTime);
            innerMessagePo.setStatus(GeminiConstants.StatusConstants.MESSAGE_UNREAD_STATUS);
            // StringUtils.isEmpty treats both null and "" as empty, so either one gets the default
            // sender.
            if(StringUtils.isEmpty(innerMessagePo.getSendId())){
                innerMessagePo.setSendId(SEND_ID);
            }
            if(StringUtils.isEmpty(innerMessagePo.getSendName())){
                innerMessagePo.setSendName(SEND_NAME);
            }
            GeminiContentPO geminiContentPo = new GeminiContentPO();
            geminiContentPo.setMessageId(innerMessagePo.getMessageId());
            geminiContentPo.setMessageContent(innerMessagePo.getMessageContent());
            geminiContentPo.setUrl(innerMessagePo.getUrl());
            contentPoList.add(geminiContentPo);
        });
        //保存
        int quantity = geminiInnerMessageMapper.insertBatch(innerMessagePoList);
        // Message rows are inserted before content rows, so this failure stops the method before
        // any content is written.
        if(quantity<1){
            throw new GeminiBusinessException(GeminiExceptionConstant.INNER_MESSAGE_ADD_EXCEPTION,"站内信基础信息新增异常");
        }
        // An exception here comes after the message rows have already been inserted.
        quantity = geminiContentMapper.insertBatch(contentPoList);
        if(quantity<1){
            throw new GeminiBusinessException(GeminiExceptionConstant.INNER_MESSAGE_ADD_EXCEPTION,"站内信内容新增异常");
        }
        log.info("*** 站内信新增完毕 ***");
        return busiRspBO;
    }

    @Override
    public GeminiInnerMessageAddBusiRspBO changeInnerMessage() {
        GeminiInnerMessageAddBusiRspBO rspBO = new GeminiInnerMessageAddBusiRspBO();
        long startTime = System.currentTimeMillis();
        int i;
        // An empty query object counts every message, and that count drives both loops below.
        int quantity = geminiInnerMessageMapper.getCheckBy(new GeminiInnerMessagePO());
        List<GeminiContentPO> geminiContentPoList = ListUtils.newArrayListWithExpectedSize(100);
        // Only full pages run in this loop: with 250 messages and a page size of 100, 250/100 is
        // 2, so pages 1 and 2 run and i ends at 3.
        for( i = 1 ;i<=quantity/changePageSize;i++){
            Page<GeminiInnerMessagePO> page = new Page<>(i, changePageSize);
            GeminiInnerMessagePO geminiInnerMessagePo = new GeminiInnerMessagePO();
            List<GeminiInnerMessagePO> geminiInnerMessagePoList = geminiInnerMessageMapper.getListPage(geminiInnerMessagePo,page);
            for (GeminiInnerMessagePO messagePo : geminiInnerMessagePoList
            ) {
                // On full pages, messages with empty content produce no content row.
                if(!StringUtils.isEmpty(messagePo.getMessageContent())){
                    GeminiContentPO geminiContentPo = new GeminiContentPO();
                    geminiContentPo.setMessageId(messagePo.getMessageId());
                    geminiContentPo.setMessageContent(messagePo.getMessageContent());
                    geminiContentPoList.add(geminiContentPo);
                }
            }
            // A full page whose messages all lack content has nothing to insert.
            int contentQuantity = geminiContentPoList.isEmpty() ? 1 : geminiContentMapper.insertBatch(geminiContentPoList);
            // A fresh list per page keeps each batch insert limited to that page's rows.
            geminiContentPoList = ListUtils.newArrayListWithExpectedSize(changePageSize);
            if(contentQuantity<1){
                throw new GeminiBusinessException(GeminiExceptionConstant.INNER_MESSAGE_ADD_EXCEPTION,"站内信内容转移异常");
            }
        }
        // Handles the partial last page: 250%100 is 50, so page 3 fetches the last 50 messages,
        // and here rows are added without the empty-content check.
        if(quantity%changePageSize !=0){
            Page<GeminiInnerMessagePO> page = new Page<>(i, changePageSize);
            GeminiInnerMessagePO geminiInnerMessagePo = new GeminiInnerMessagePO();
            List<GeminiInnerMessagePO> geminiInnerMessagePoList = geminiInnerMessageMapper.getListPage(geminiInnerMessagePo,page);
            for (GeminiInnerMessagePO messagePo : geminiInnerMessagePoList
            ) {
                GeminiContentPO geminiContentPo = new GeminiContentPO();
                geminiContentPo.setMessageId(messagePo.getMessageId());
                geminiContentPo.setMessageContent(messagePo.getMessageContent());
                geminiContentPoList.add(geminiContentPo);
            }
            // A result under 1 on the last page raises the same business exception.
            int contentQuantity = geminiContentMapper.insertBatch(geminiContentPoList);
            geminiContentPoList = ListUtils.newArrayListWithExpectedSize(changePageSize);
            if(contentQuantity<1){
                throw new GeminiBusinessException(GeminiExceptionConstant.INNER_MESSAGE_ADD_EXCEPTION,"站内信内容转换异常");
            }
        }
        log.info("转换完成，总耗时：{}",System.currentTimeMillis() - startTime);
        return rspBO;
    }

    /**
     * When called through the Spring proxy, the method runs on the geminiAsyncExecutor pool, so
     * the caller does not wait for the clean-up.
     */
    @Override
    @Async("geminiAsyncExecutor")
    public GeminiDataClearBusiRspBO cleanData(GeminiDataClearBusiReqBO reqBo) {
        log.info("开始清理数据，清理数据时间：{}天前。",reqBo.getClearDays());
        GeminiDataClearBusiRspBO retBo = new GeminiDataClearBusiRspBO();
        retBo.setRespCode(GeminiRspConstants.RESP_CODE_SUCCESS);
        retBo.setRespDesc(GeminiRspConstants.RESP_DESC_SUCCESS);
        // 构建表后缀
        String suffix = buildSuffix(reqBo);

        // Target backup table for this run, such as the base name plus "_" plus a 14-digit
        // timestamp.
        String innerMessageBackupTable = GEMINI_INNER_MESSAGE + "_" + suffix;

        // The cutoff is now minus clearDays on the local clock; for example, 30 gives the moment
        // 30 days ago.
        Date baseDate = DateUtil.offsetDay(new Date(),-reqBo.getClearDays());
        GeminiInnerMessagePO queryPo = new GeminiInnerMessagePO();
        queryPo.setCreateTimeEnd(baseDate);
        int quantity = geminiInnerMessageMapper.getCheckBy(queryPo);
        GeminiRecordPO geminiRecordPo = new GeminiRecordPO();
        geminiRecordPo.setSendTimeEnd(baseDate);
        // Send records older than the same cutoff are deleted before the message count is checked,
        // so they are pruned even when no messages need archiving.
        geminiRecordMapper.deleteBy(geminiRecordPo);
        if(quantity < 1){
            log.info("没有需要清理的数据。");
            return retBo;
        }
        // Ceiling division: 250 messages with a page size of 100 gives 3 pages.
        int pageTotal = quantity % changePageSize == 0 ? quantity/changePageSize:quantity/changePageSize + 1;
        for (int i=1;i<=pageTotal;i++){
            // The page is always 1 because each pass deletes the rows it copied, which moves the
            // next matching rows up to the first page.
            Page<GeminiInnerMessagePO> page = new Page<>(1, changePageSize);
            List<GeminiInnerMessagePO> innerMessagePoList = geminiInnerMessageMapper.getListPage(queryPo,page);
            // An empty page is skipped, so no empty batch is sent to the insert or the delete.
            if(CollectionUtil.isNotEmpty(innerMessagePoList)){
                // Rows are copied into the backup table before the same ids are deleted from the
                // live table.
                geminiInnerMessageMapper.insertBatchForBackup(innerMessageBackupTable,innerMessagePoList);
                geminiInnerMessageMapper.deleteByMessageIdsForBackup(innerMessagePoList.stream().map(GeminiInnerMessagePO::getMessageId).collect(Collectors.toList()));
            }
        }
        return retBo;
    }

    /**
     * 构建表后缀
     * @param reqBo 清理请求信息
     * @return 表后缀
     */
    private String buildSuffix(GeminiDataClearBusiReqBO reqBo) {
        // Looks up the dictionary entry under the DATA_BACKUP_TABLE parent code; its code field
        // holds the current backup table suffix.
        GeminiSysDicDictionaryPO geminiSysDicDictionaryPo = new GeminiSysDicDictionaryPO();
        geminiSysDicDictionaryPo.setPCode(GeminiConstants.DictionaryPCode.DATA_BACKUP_TABLE);
        geminiSysDicDictionaryPo = geminiSysDicDictionaryMapper.getModelBy(geminiSysDicDictionaryPo);
        if(null ==geminiSysDicDictionaryPo){
            throw new GeminiBusinessException(GeminiExceptionConstant.EMPTY_QUERY_ABILITY_EXCEPTION,"字典不存在");
        }
        String code = geminiSysDicDictionaryPo.getCode();
        // On the first run the sentinel is replaced by a timestamp suffix, which is saved to the
        // dictionary before the table is created.
        if(NULL.equals(code)){
            // The suffix has one-second resolution.
            code = new DateTime().toString("yyyyMMddHHmmss");
            geminiSysDicDictionaryPo.setCode(code);
            geminiSysDicDictionaryMapper.updateCodeByPCode(geminiSysDicDictionaryPo);
            createBackupTable(code);
        }else{
            // 获取当前后缀的表里数据总数，是否超过最大存放数
            int total = geminiInnerMessageMapper.backupGetTotal(GEMINI_INNER_MESSAGE + "_" + geminiSysDicDictionaryPo.getCode());
            // The rotation check runs before this run's rows are added: with maxDataSize 100000, a
            // table holding 100000 rows rotates, but one holding 99990 is kept and can grow past
            // the limit.
            if(total >= reqBo.getMaxDataSize()){
                code = new DateTime().toString("yyyyMMddHHmmss");
                geminiSysDicDictionaryPo.setCode(code);
                geminiSysDicDictionaryMapper.updateCodeByPCode(geminiSysDicDictionaryPo);
                createBackupTable(code);
            }
        }
        // Returns either the existing suffix or the newly created one.
        return code;
    }

    /**
     * 创建备份表
     * @param code 表后缀
     */
    private void createBackupTable(String code) {
        String innerMessageBackupTable = GEMINI_INNER_MESSAGE + "_" + code;
        // Passes the base table name and the new table name to the mapper, which builds the backup
        // table from them.
        geminiInnerMessageMapper.createBackupTable(GEMINI_INNER_MESSAGE,innerMessageBackupTable);
    }
}
