/*
 * Lists types through the type-list atom service. When the caller asks for the maximum page size,
 * it filters the returned rows down to types that no task refers to. Validation, the copy to the
 * atom request, the atom call and the copy back run for every request. The task lookup through the
 * task mapper runs only in the maximum-size case.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.atom.api.GeminiTypeListAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTypeListAtomRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTypeListService;
import com.zenronix.gemini.web.api.bo.GeminiTypeDataBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeListReqBO;
import com.zenronix.gemini.web.api.bo.GeminiTypeListRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 类型列表查询
 */
@Service
public class GeminiTypeListServiceImpl implements GeminiTypeListService {

    private static final Logger log = LoggerFactory.getLogger(GeminiTypeListServiceImpl.class);

    private GeminiTypeListAtomService geminiTypeListAtomService;
    /**
     * Used only to find which of the listed type ids already appear on tasks.
     */
    private GeminiTaskMapper geminiTaskMapper;

    public GeminiTypeListServiceImpl(GeminiTypeListAtomService geminiTypeListAtomService, GeminiTaskMapper geminiTaskMapper) {
        this.geminiTypeListAtomService = geminiTypeListAtomService;
        this.geminiTaskMapper = geminiTaskMapper;
    }

    @Override
    public GeminiTypeListRspBO getList(GeminiTypeListReqBO geminiTypeListReqBO) {
        // 1、入参校验
        //-----------------------------------------入参校验-------------------------------------------------
        String validateArg = ArgValidator.validateArg(geminiTypeListReqBO);
        if (!StringUtils.isEmpty(validateArg)){
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateArg);
        }

        // 1.1、初始化出参
        GeminiTypeListRspBO rspBO = new GeminiTypeListRspBO();

        // 2、配置请求参数
        GeminiTypeListAtomReqBO reqBO = new GeminiTypeListAtomReqBO();
        BeanUtils.copyProperties(geminiTypeListReqBO, reqBO);

        // 3、调用业务服务
        GeminiTypeListAtomRspBO geminiTypeListAtomRspBO = geminiTypeListAtomService.getList(reqBO);
        BeanUtils.copyProperties(geminiTypeListAtomRspBO, rspBO);

        // 4、根据传过来的pageSize判断,如果是最大页大小,就返回所有没有被使用了的类型
        List<GeminiTypeDataBO> typeDataBoRspList = new ArrayList<>();
        // The maximum page size acts as a switch for returning only unused types; any other page
        // size returns the atom result unchanged. Example: rows with type ids 1, 2 and 3, where
        // tasks refer to 2, leave rows 1 and 3.
        if (GeminiConstants.JudgmentWayConstants.PAGE_SIZE_MAX.equals(geminiTypeListReqBO.getPageSize())){
            // 得到当前查询页面的typeId
            List<Long> typeIdList = geminiTypeListAtomRspBO.getData().getRows().stream().map(GeminiTypeDataBO::getTypeId).collect(Collectors.toList());
            // 去任务表查询,已经使用了该类型的Id的数据都查出来
            List<GeminiTaskPO> taskPoList = geminiTaskMapper.getTaskByTypeIdList(typeIdList);
            // 收集taskPoList中的typeId
            List<Long> typeIdInUseList = taskPoList.stream().map(GeminiTaskPO::getTypeId).collect(Collectors.toList());
            // 遍历类型列表,未在任务表中使用的类型加入返回列表
            List<GeminiTypeDataBO> typeDataBOList = geminiTypeListAtomRspBO.getData().getRows();
            // contains on a List is a linear scan, so cost grows with the row count times the
            // in-use id count. Repeated ids in the in-use list, from several tasks sharing one
            // type, do not change the outcome.
            for (GeminiTypeDataBO typeDataBO : typeDataBOList){
                if (!typeIdInUseList.contains(typeDataBO.getTypeId())){
                    typeDataBoRspList.add(typeDataBO);
                }
            }
            // Only the rows are replaced; the page number and totals copied from the atom response
            // still describe the unfiltered result.
            rspBO.getData().setRows(typeDataBoRspList);
        }

        return rspBO;
    }
}
