/*
 * Adds, edits and soft-deletes variable definitions. Validation problems return a response with
 * the failure code and a message, while database writes that affect fewer than one row throw
 * GeminiBusinessException. Adding runs a duplicate check within the module and then a format
 * check. Editing runs the format check and then checkEdit, which also guards deletion: it refuses
 * when the variable is missing or when the task mapper counts a task for any template the variable
 * is effectively linked to. Each check helper returns null on success and a message otherwise.
 */
package com.zenronix.gemini.busi.impl;

import com.zenronix.gemini.busi.api.GeminiDealVariableBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRepBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiTaskConditionMapper;
import com.zenronix.gemini.dao.GeminiTaskMapper;
import com.zenronix.gemini.dao.GeminiVariableMapper;
import com.zenronix.gemini.dao.RelTemplateVariableMapper;
import com.zenronix.gemini.dao.po.GeminiVariablePO;
import com.zenronix.gemini.dao.po.RelTemplateVariablePO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("geminiDealVariableBusiService")
public class GeminiDealVariableBusiServiceImpl implements GeminiDealVariableBusiService {

    private static final Logger log = LoggerFactory.getLogger(GeminiDealVariableBusiServiceImpl.class);

    private final GeminiVariableMapper    geminiVariableMapper;
    private final RelTemplateVariableMapper relTemplateVariableMapper;
    private       GeminiTaskConditionMapper geminiTaskConditionMapper;
    private final GeminiTaskMapper geminiTaskMapper;

    public GeminiDealVariableBusiServiceImpl(GeminiVariableMapper geminiVariableMapper,
                                             RelTemplateVariableMapper relTemplateVariableMapper,
                                             GeminiTaskConditionMapper geminiTaskConditionMapper,
                                             GeminiTaskMapper geminiTaskMapper){
        this.geminiVariableMapper = geminiVariableMapper;
        this.relTemplateVariableMapper = relTemplateVariableMapper;
        this.geminiTaskConditionMapper = geminiTaskConditionMapper;
        this.geminiTaskMapper = geminiTaskMapper;
    }

    @Override
    public GeminiVariableAddBusiRspBO addVariable(GeminiVariableAddBusiRepBO repBO) {
        GeminiVariableAddBusiRspBO rspBO = new GeminiVariableAddBusiRspBO();
        // 校验
        String checkAddResult = checkAdd(repBO);
        // A non-empty message means a duplicate code or name was found; the failure response is
        // returned without the format check or the insert.
        if(!StringUtils.isEmpty(checkAddResult)){
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(checkAddResult);
            return rspBO;
        }
        // 参数转换
        GeminiVariablePO checkPo = new GeminiVariablePO();
        // Format rules are checked on a PO copy of the request because checkParamsValue takes the
        // PO type shared with edit.
        BeanUtils.copyProperties(repBO,checkPo);
        // 字段长度判断
        String checkParamsValueResult = checkParamsValue(checkPo);
        if(!StringUtils.isEmpty(checkParamsValueResult)) {
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(checkParamsValueResult);
            return rspBO;
        }
        // 参数转换
        GeminiVariablePO variablePo = new GeminiVariablePO();
        BeanUtils.copyProperties(repBO, variablePo);
        // 保存
        Date nowTime = geminiVariableMapper.getDbDate();
        variablePo.setCreateTime(nowTime);
        variablePo.setUpdateTime(nowTime);
        // Operator names are set only when a user name is sent; otherwise they stay as the
        // property copy left them.
        if (!StringUtils.isEmpty(repBO.getUserName())) {
            variablePo.setCreateOperName(repBO.getUserName());
            variablePo.setUpdateOperName(repBO.getUserName());
        }
        int quantity = geminiVariableMapper.insert(variablePo);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.VARIABLE_ADD_EXCEPTION,
                    "\u53d8\u91cf\u65b0\u589e\u5f02\u5e38");
        }
        // The success response is returned as constructed; no response code is set on this path.
        return rspBO;
    }

    /**
     *
     * @Description 删除变量
     */
    @Override
    public GeminiVariableDeleteBusiRspBO deleteVariable(GeminiVariableDeleteBusiReqBO reqBO) {
        GeminiVariableDeleteBusiRspBO rspBO = new GeminiVariableDeleteBusiRspBO();
        // 删除前判断
        String checkDeleteResult = checkEdit(reqBO.getVariableId());
        if(!StringUtils.isEmpty(checkDeleteResult)) {
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(checkDeleteResult);
            return rspBO;
        }
        // 参数转换
        GeminiVariablePO variablePo = new GeminiVariablePO();
        variablePo.setVariableId(reqBO.getVariableId());
        // Deletion is a status change through updateById, not a row removal; only the id and the
        // delete status are set on the PO.
        variablePo.setStatus(GeminiConstants.StatusConstants.VARIABLE_DELETE_STATUS);
        // 删除
        int quantity = geminiVariableMapper.updateById(variablePo);
        if(quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.VARIABLE_DELETE_EXCEPTION,
                    "\u53d8\u91cf\u5220\u9664\u5931\u8d25");
        }
        return rspBO;
    }

    /**
     *
     * @Description 修改变量
     */
    @Override
    public GeminiVariableEditBusiRspBO edit(GeminiVariableEditBusiReqBO reqBO) {
        GeminiVariableEditBusiRspBO rspBO = new GeminiVariableEditBusiRspBO();
        // 参数转换
        GeminiVariablePO checkPo = new GeminiVariablePO();
        BeanUtils.copyProperties(reqBO,checkPo);
        // Format is checked before existence, so a malformed request gets the format message even
        // for an unknown id.
        String checkParamsValue = checkParamsValue(checkPo);
        if(!StringUtils.isEmpty(checkParamsValue)){
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(checkParamsValue);
            return rspBO;
        }
        // 更新前判断
        String checkEditResult = checkEdit(reqBO.getVariableId());
        if(!StringUtils.isEmpty(checkEditResult)) {
            rspBO.setRespCode(GeminiRspConstants.RESP_CODE_FAILURE);
            rspBO.setRespDesc(checkEditResult);
            return rspBO;
        }
        // 参数转换
        GeminiVariablePO where = new GeminiVariablePO();
        where.setVariableId(reqBO.getVariableId());
        // The update filter carries only the variable id, while this PO receives every same-named
        // request property, including the id, plus the update time and, when given, the operator.
        GeminiVariablePO set = new GeminiVariablePO();
        BeanUtils.copyProperties(reqBO,set);
        set.setUpdateTime(geminiVariableMapper.getDbDate());
        if (!StringUtils.isEmpty(reqBO.getUserName())) {
            set.setUpdateOperName(reqBO.getUserName());
        }
        // 更新数据
        int quantity = geminiVariableMapper.updateBy(set,where);
        if(quantity<1){
            throw new GeminiBusinessException(GeminiExceptionConstant.VARIABLE_EDIT_EXCEPTION,
                    "\u66f4\u65b0\u5931\u8d25");
        }
        return rspBO;
    }

    /**
     * @Description 新增前判断信息是否重复
     */
    private String checkAdd(GeminiVariableAddBusiRepBO repBO) {
        // Two counts run against the same module with enable status, first with the variable code,
        // then with the code set to null and the name set instead. A code clash is reported before
        // a name clash, and both messages include the module name and the clashing value from the
        // request.
        GeminiVariablePO variablePo = new GeminiVariablePO();
        variablePo.setModuleCode(repBO.getModuleCode());
        variablePo.setStatus(GeminiConstants.StatusConstants.ENABLE_STATUS);
        // 同模块下数据重复判断
        variablePo.setVariableCode(repBO.getVariableCode());
        int quantity = geminiVariableMapper.getCheckBy(variablePo);
        if (quantity > 0) {
            return "\u3010" + repBO.getModuleName() + "\u3011\u6a21\u5757\u4e0b\u53d8\u91cf\u7f16\u7801\u3010"
                    + repBO.getVariableCode() + "\u3011\u5df2\u5b58\u5728";
        }
        variablePo.setVariableCode(null);
        variablePo.setVariableName(repBO.getVariableName());
        quantity = geminiVariableMapper.getCheckBy(variablePo);
        if (quantity > 0) {
            return "\u3010" + repBO.getModuleName() + "\u3011\u6a21\u5757\u4e0b\u53d8\u91cf\u540d\u79f0\u3010"
                    + repBO.getVariableName() + "\u3011\u5df2\u5b58\u5728";
        }
        return null;
    }

    /**
     * @Description 参数校验
     */
    private String checkParamsValue(GeminiVariablePO variablePo) {
        // String.matches needs the whole value to match, so these patterns bound length. The code
        // allows 1 to 150 digits, ASCII letters or underscores, e.g. order_no1 passes and order-no
        // fails. The name allows 1 to 30 characters and the remark 1 to 150, and since the dot
        // excludes line terminators, a name containing a newline fails.
        String codeMatches = "[0-9A-Za-z_]{1,150}";
        String nameMatches = "^.{1,30}$";
        String remarkMatches = "^.{1,150}$";
        // 变量编码
        if (!StringUtils.isEmpty(variablePo.getVariableCode()) && !variablePo.getVariableCode().matches(codeMatches)) {
            return "\u53d8\u91cf\u7f16\u7801\u8bf7\u8f93\u51651~150\u4e2a\u6570\u5b57\u3001\u5b57\u6bcd\u6216 _ \u7684\u7ec4\u5408";
        }
        // 变量名称
        if (!StringUtils.isEmpty(variablePo.getVariableName()) && !variablePo.getVariableName().matches(nameMatches)) {
            return "\u53d8\u91cf\u540d\u79f0\u8bf7\u8f93\u51651~30\u4e2a\u5b57\u7b26";
        }
        // 字段的说明判断
        if (!StringUtils.isEmpty(variablePo.getRemark()) && !variablePo.getRemark().matches(remarkMatches)) {
            return "\u5907\u6ce8\u8bf7\u8f93\u51651~150\u4e2a\u5b57\u7b26";
        }
        return null;
    }

    /**
     * 修改和删除前的判断
     */
    private String checkEdit(Long variableId) {
        // 变量不存在，或变量所属模板被有效任务占用时，不允许修改和删除
        GeminiVariablePO variablePo = new GeminiVariablePO();
        // Counts rows by id alone; zero means the variable is reported as not existing.
        variablePo.setVariableId(variableId);
        int quantity = geminiVariableMapper.getCheckBy(variablePo);
        if (quantity < 1) {
            return "\u5f53\u524d\u53d8\u91cf\u4e0d\u5b58\u5728";
        }
        RelTemplateVariablePO relTemplateVariableReqPo = new RelTemplateVariablePO();
        relTemplateVariableReqPo.setVariableId(variableId);
        relTemplateVariableReqPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        // Only effective links count, so links invalidated by earlier template edits do not block
        // the variable.
        List<RelTemplateVariablePO> relTemplateVariablePoList = relTemplateVariableMapper.getList(relTemplateVariableReqPo);
        //获取当前变量关联的所有模板ID
        List<Long> templateIdList = new ArrayList<>();
        // With no effective links there is no template to check, so the change is allowed.
        if (CollectionUtils.isEmpty(relTemplateVariablePoList)) {
            return null;
        }
        for (RelTemplateVariablePO relTemplateVariablePo : relTemplateVariablePoList) {
            templateIdList.add(relTemplateVariablePo.getTemplateId());
        }
        // One count covers all linked template ids, and any positive result blocks the change or
        // deletion.
        quantity = geminiTaskMapper.getCheckByTemplateIdList(templateIdList);
        if (quantity > 0) {
            return "\u5f53\u524d\u53d8\u91cf\u6240\u5c5e\u6a21\u677f\u88ab\u6709\u6548\u4efb\u52a1\u5360\u7528\uff0c\u65e0\u6cd5\u64cd\u4f5c";
        }
        return null;
    }

}
