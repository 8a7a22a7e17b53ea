/*
 * Serves task lookups: the details of one task, a full filtered list and a paged list. Each method
 * copies the request BO itself, not a nested data object, into a GeminiTaskPO filter and queries
 * GeminiTaskMapper. The details query reports a miss through respCode and respDesc instead of
 * returning null. The full list is converted with a JSON round trip, while the paged list copies
 * rows one by one with BeanUtils.
 */
package com.zenronix.gemini.atom.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskListQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskPageQryAtomRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiRelTemplateMapper;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 描述: 〈任务表 AtomService实现类〉
 *
 */
@Service("geminiTaskAtomService")
public class GeminiTaskAtomServiceImpl implements GeminiTaskAtomService {
    private static final Logger log = LoggerFactory.getLogger(GeminiTaskAtomServiceImpl.class);

    /**
     * 任务表 mapper服务声明
     */
    private GeminiTaskMapper geminiTaskMapper;

    private GeminiRelTemplateMapper geminiRelTemplateMapper;

    public GeminiTaskAtomServiceImpl(GeminiTaskMapper geminiTaskMapper, GeminiRelTemplateMapper geminiRelTemplateMapper) {
        this.geminiTaskMapper = geminiTaskMapper;
        this.geminiRelTemplateMapper = geminiRelTemplateMapper;
    }

    @Override
    public GeminiTaskDetailsAtomRspBO qryTaskDetails(GeminiTaskAtomReqBO atomReqBO) {
        GeminiTaskDetailsAtomRspBO atomRspBO = new GeminiTaskDetailsAtomRspBO();
        // 入参转换
        GeminiTaskPO taskReqPo = new GeminiTaskPO();
        BeanUtils.copyProperties(atomReqBO, taskReqPo);
        // 查询数据
        GeminiTaskPO taskRspPo = geminiTaskMapper.getModelByTypeCode(taskReqPo);

        // Spring's StringUtils.isEmpty(Object) is true for null or an empty String, so here it
        // catches a missing row. For taskCode T01, the description reads 未获取到任务Code:T01的有效的信息.
        if (StringUtils.isEmpty(taskRspPo)) {
            atomRspBO.setRespCode(GeminiExceptionConstant.EMPTY_QUERY_ATOM_EXCEPTION);
            atomRspBO.setRespDesc("未获取到任务Code:" + atomReqBO.getTaskCode() + "的有效的信息");
            return atomRspBO;
        }
        log.info("查询到的任务基本信息:{}", taskRspPo);
        // 返回数据
        BeanUtils.copyProperties(taskRspPo, atomRspBO);
        return atomRspBO;
    }

    @Override
    public GeminiTaskListQryAtomRspBO qryTaskList(GeminiTaskAtomReqBO atomReqBO) {
        GeminiTaskListQryAtomRspBO atomRspBO = new GeminiTaskListQryAtomRspBO();
        GeminiTaskPO taskReqPo = new GeminiTaskPO();
        BeanUtils.copyProperties(atomReqBO, taskReqPo);
        List<GeminiTaskPO> taskPoList = geminiTaskMapper.getList(taskReqPo);
        // Unlike the paged query, no sort is set here, so the rows keep the order the mapper
        // returns them in.
        atomRspBO.setTaskDataBOList(JSON.parseArray(JSON.toJSONString(taskPoList), GeminiTaskDataBO.class));
        return atomRspBO;
    }

    @Override
    public GeminiTaskPageQryAtomRspBO qryTaskPageList(GeminiTaskAtomReqBO atomReqBO, Page<GeminiTaskPO> page) {
        GeminiTaskPageQryAtomRspBO atomRspBO = new GeminiTaskPageQryAtomRspBO();
        GeminiTaskPO taskReqPo = new GeminiTaskPO();
        BeanUtils.copyProperties(atomReqBO, taskReqPo);
        // 加排序条件
        taskReqPo.setOrderBy("STATUS desc,CREATE_TIME desc");

        // The sort is set after the copy, so it overrides any copied orderBy. Rows are ordered by
        // STATUS descending, then by newest CREATE_TIME. The Page object is passed to the mapper
        // together with the filter.
        List<GeminiTaskPO> taskPoList = geminiTaskMapper.getListPage(taskReqPo, page);

        // 循环遍历执行结果，封装 PO数据到BO
        List<GeminiTaskDataBO> taskDataBoList = new ArrayList<>();
        // A null or empty result gives an empty list, never null, so callers can iterate
        // taskDataBOList without a check.
        if (!CollectionUtils.isEmpty(taskPoList)) {
            for (GeminiTaskPO taskPo : taskPoList) {
                GeminiTaskDataBO taskDataBO = new GeminiTaskDataBO();
                BeanUtils.copyProperties(taskPo, taskDataBO);
                taskDataBoList.add(taskDataBO);
            }
        }
        atomRspBO.setTaskDataBOList(taskDataBoList);
        return atomRspBO;
    }
}
