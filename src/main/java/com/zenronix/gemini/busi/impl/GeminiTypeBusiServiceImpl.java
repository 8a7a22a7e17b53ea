/*
 * Implements adding, editing and logically deleting notification types on top of the type and task
 * mappers. Each operation logs its input and runs checks that return a message string. A non-empty
 * message becomes a response with the failure code and that message, and nothing is written. Once
 * the checks pass, the operation writes through GeminiTypeMapper. A write that reports fewer than
 * one affected row raises a GeminiBusinessException instead of returning a failure response. Edit
 * and delete refuse to act while tasks with the same type id and module code are in certain
 * statuses, and add and edit take their timestamps from the database via getDbDate.
 */
package com.zenronix.gemini.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.busi.api.GeminiTypeBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.GeminiTypeMapper;
import com.zenronix.gemini.dao.po.GeminiTaskPO;
import com.zenronix.gemini.dao.po.GeminiTypePO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("geminiTypeBusiService")
public class GeminiTypeBusiServiceImpl implements GeminiTypeBusiService {
    private final static Logger log = LoggerFactory.getLogger(GeminiTypeBusiServiceImpl.class);

    /**
     * Both mappers are assigned only by the single constructor, which Spring uses for injection.
     */
    private GeminiTypeMapper geminiTypeMapper;
    private GeminiTaskMapper taskMapper;

    public GeminiTypeBusiServiceImpl(GeminiTypeMapper geminiTypeMapper,GeminiTaskMapper taskMapper) {
        this.geminiTypeMapper = geminiTypeMapper;
        this.taskMapper = taskMapper;
    }



    /**
     * <p>新增通知类型
     * <p>类型编码不能重复，编码、名称、备注需符合格式要求
     * @param reqBO
     * @return
     */
    @Override
    public GeminiTypeAddBusiRspBO addType(GeminiTypeAddBusiReqBO reqBO) {
        log.info("进入添加通知类型busi服务实现类, 当前方法：addType(), 入参：{}", JSON.toJSONString(reqBO));
        GeminiTypeAddBusiRspBO retBo = new GeminiTypeAddBusiRspBO();
        // The duplicate-code check runs on the raw request before the format checks, so a
        // duplicate code is reported even when its format is also invalid.
        String checkResult = checkAdd(reqBO);
        if (!StringUtils.isEmpty(checkResult)) {
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc(checkResult);
            return retBo;
        }
        GeminiTypePO typePo = new GeminiTypePO();
        // This copies same-named properties from the request onto the PO, so matchesType checks
        // the request's code, name and remark.
        BeanUtils.copyProperties(reqBO,typePo);
        String matchesResult = matchesType(typePo);
        if (!StringUtils.isEmpty(matchesResult)){
            retBo.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            retBo.setRespDesc(matchesResult);
            return retBo;
        }
        // A single database-time read feeds both timestamps, so a new row has equal create and
        // update times.
        Date nowTime = geminiTypeMapper.getDbDate();
        typePo.setCreateTime(nowTime);
        typePo.setUpdateTime(nowTime);
        // With no user name, both operator names stay unset.
        if (!StringUtils.isEmpty(reqBO.getUserName())){
            typePo.setCreateOperName(reqBO.getUserName());
            typePo.setUpdateOperName(reqBO.getUserName());
        }
        // A write failure surfaces as an exception, not as a failure response.
        int quantity = geminiTypeMapper.insert(typePo);
        if (quantity < 1) {
            log.info("通知类型新增失败");
            throw new GeminiBusinessException(GeminiExceptionConstant.TYPE_ADD_EXCEPTION, "通知类型新增失败");
        }
        log.info("新增通知类型成功");
        return retBo;
    }

    /**
     * <p>通知类型编辑
     * <p>类型被任务占用时不允许修改
     * @param reqBO
     * @return
     */
    @Override
    public GeminiTypeEditBusiRspBO editType(GeminiTypeEditBusiReqBO reqBO) {
        log.info("进入添加通知类型busi服务实现类, 当前方法：editType(), 入参：{}", JSON.toJSONString(reqBO));
        GeminiTypeEditBusiRspBO rspBO = new GeminiTypeEditBusiRspBO();
        /**检查当前类型有没有被使用**/
        GeminiTaskPO taskPo = new GeminiTaskPO();
        taskPo.setTypeId(reqBO.getTypeId());
        taskPo.setModuleCode(reqBO.getModuleCode());
        // Tasks in open, suspended, pushed or draft status block editing; delete checks open, pushed
        // or draft.
        List<GeminiTaskPO> taskPos = taskMapper.getList(taskPo);
        List<GeminiTaskPO> taskPoList = taskPos.stream().filter(task -> task.getStatus().equals(GeminiConstants.StatusConstants.TASK_OPEN_STATUS) ||
                task.getStatus().equals(GeminiConstants.StatusConstants.TASK_SUSPENDED_STATUS) ||
                task.getStatus().equals(GeminiConstants.StatusConstants.TASK_PUSH_STATUS) ||
                task.getStatus().equals(GeminiConstants.StatusConstants.TASK_DRAFT_STATUS)).collect(Collectors.toList());
        // Any one matching task blocks the edit before the format is checked or anything is
        // written.
        if (!taskPoList.isEmpty()){
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc("当前类型使用中，无法修改");
            return rspBO;
        }

        GeminiTypePO set = new GeminiTypePO();
        GeminiTypePO where = new GeminiTypePO();
        // The set object receives every copied request field, while the where object holds only
        // the type id, so the update targets rows by type id alone.
        BeanUtils.copyProperties(reqBO,set);
        String matchesResult = matchesType(set);
        if (!StringUtils.isEmpty(matchesResult)){
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(matchesResult);
            return rspBO;
        }
        set.setUpdateTime(geminiTypeMapper.getDbDate());
        where.setTypeId(reqBO.getTypeId());
        // Zero updated rows, for example a type id matching no row, end in a
        // GeminiBusinessException.
        int quantity = geminiTypeMapper.updateBy(set,where);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TYPE_EDIT_EXCEPTION, "通知类型编辑失败");
        }
        log.info("编辑通知类型信息成功");
        return rspBO;
    }

    /**
     * <p>删除通知类型
     * @param reqBO
     * @return
     */
    @Override
    public GeminiTypeDeleteBusiRspBO delete(GeminiTypeDeleteBusiReqBO reqBO) {
        log.info("进入添加通知类型busi服务实现类, 当前方法：delete(), 入参：{}", JSON.toJSONString(reqBO));
        GeminiTypeDeleteBusiRspBO rspBO = new GeminiTypeDeleteBusiRspBO();
        String checkDeleteResult = checkDelete(reqBO);
        if (!StringUtils.isEmpty(checkDeleteResult)){
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(checkDeleteResult);
            return rspBO;
        }
        // 逻辑删除
        GeminiTypePO set = new GeminiTypePO();
        // Only the status goes into the set object, while the where object narrows by both type id
        // and module code.
        set.setStatus(GeminiConstants.StatusConstants.TYPE_DELETE_STATUS);
        GeminiTypePO where = new GeminiTypePO();
        where.setTypeId(reqBO.getTypeId());
        where.setModuleCode(reqBO.getModuleCode());
        int quantity = geminiTypeMapper.updateBy(set, where);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TYPE_DELETE_EXCEPTION, "删除通知类型失败");
        }
        return rspBO;
    }

    /**
     * Only the code is set on the probe, so any positive getCheckBy count for that code is
     * reported as a duplicate regardless of module; otherwise the method returns null.
     */
    private String checkAdd(GeminiTypeAddBusiReqBO reqBO) {
        GeminiTypePO typePo = new GeminiTypePO();
        typePo.setTypeCode(reqBO.getTypeCode());
        int checkByCode = geminiTypeMapper.getCheckBy(typePo);
        if (checkByCode > 0){
            return "类型编码已存在";
        }
        return null;
    }

    /**
     * The checks run in order: the type id must give a getCheckBy count of at least one, then no
     * task with that type id and module code may be open, pushed or draft. The first failing
     * check's message is returned, and null means the delete may proceed. A null or empty task
     * list passes.
     */
    private String checkDelete(GeminiTypeDeleteBusiReqBO reqBO) {
        GeminiTypePO typePo = new GeminiTypePO();
        typePo.setTypeId(reqBO.getTypeId());
        int quantity = geminiTypeMapper.getCheckBy(typePo);
        if (quantity < 1) {
            return "通知类型不存在！";
        }
        GeminiTaskPO taskTypePo = new GeminiTaskPO();
        taskTypePo.setTypeId(reqBO.getTypeId());
        taskTypePo.setModuleCode(reqBO.getModuleCode());
        List<GeminiTaskPO> taskPoList = taskMapper.getList(taskTypePo);
        if (!CollectionUtils.isEmpty(taskPoList)) {
            for (GeminiTaskPO taskPo : taskPoList) {
                if (GeminiConstants.StatusConstants.TASK_OPEN_STATUS.equals(taskPo.getStatus())
                        || GeminiConstants.StatusConstants.TASK_PUSH_STATUS.equals(taskPo.getStatus())
                        || GeminiConstants.StatusConstants.TASK_DRAFT_STATUS.equals(taskPo.getStatus())) {
                    return "该通知类型被使用中的任务占用，无法删除";
                }
            }
        }
        return null;
    }

    /**
     * Checks code, name and remark in that order and returns the first failure message, or null. A
     * null or empty field is not checked. String.matches needs the whole value to match, so
     * order_01 passes and order-01 fails on the hyphen. A 31-character name fails, and so does a
     * name or remark containing a line break, since . does not match one.
     */
    private String matchesType(GeminiTypePO typePo) {
        //    类型code的正则表达式
        String codeMatches = "[0-9A-Za-z_]{1,150}";
        //    名称的正则表达式
        String nameMatches = "^.{1,30}$";
        //    备注的正则表达式
        String remarkMatches = "^.{1,150}$";

        if (!StringUtils.isEmpty(typePo.getTypeCode()) && !typePo.getTypeCode().matches(codeMatches)) {
            return "类型编码请输入1~150个数字、字母或 _ 的组合";
        }
        if (!StringUtils.isEmpty(typePo.getTypeName()) && !typePo.getTypeName().matches(nameMatches)) {
            return "类型名称请输入1~30个字符";
        }
        if (!StringUtils.isEmpty(typePo.getRemark()) && !typePo.getRemark().matches(remarkMatches)) {
            return "备注请输入1~150个字符";
        }
        return null;
    }

}
