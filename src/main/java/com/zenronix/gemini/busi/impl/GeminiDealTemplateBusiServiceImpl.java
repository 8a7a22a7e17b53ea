/*
 * Creates and edits templates and keeps each template's links to variables up to date. Each write
 * method reads one timestamp from the template mapper and copies request fields onto a PO by
 * matching property names. It throws GeminiBusinessException when an insert or update reports
 * fewer than one row. Adding and editing both pass variable id lists to addRelTemplateVariable,
 * which batch-inserts link rows in effective status. Before that, editing compares the stored
 * effective ids with the requested ones and marks the old links invalid whenever the set has
 * changed.
 */
package com.zenronix.gemini.busi.impl;

import com.zenronix.gemini.busi.api.GeminiDealTemplateBusiService;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditStatusBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTemplateEditStatusBusiRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.dao.GeminiTemplateMapper;
import com.zenronix.gemini.dao.RelTemplateVariableMapper;
import com.zenronix.gemini.dao.po.GeminiTemplatePO;
import com.zenronix.gemini.dao.po.RelTemplateVariablePO;
import com.zenronix.gemini.exception.GeminiBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("geminiDealTemplateBusiService")
public class GeminiDealTemplateBusiServiceImpl implements GeminiDealTemplateBusiService {

    private GeminiTemplateMapper geminiTemplateMapper;

    private RelTemplateVariableMapper relTemplateVariableMapper;

    public GeminiDealTemplateBusiServiceImpl(GeminiTemplateMapper geminiTemplateMapper, RelTemplateVariableMapper relTemplateVariableMapper) {
        this.geminiTemplateMapper = geminiTemplateMapper;
        this.relTemplateVariableMapper = relTemplateVariableMapper;
    }


    @Override
    public GeminiTemplateAddBusiRspBO addTemplateInfo(GeminiTemplateAddBusiReqBO busiReqBO) {
        GeminiTemplateAddBusiRspBO busiRspBO = new GeminiTemplateAddBusiRspBO();
        // One timestamp is taken up front so the template row and all of its link rows carry the
        // same create and update time.
        Date nowTime = geminiTemplateMapper.getBaseDate();
        // Defaults to an empty string when no user name is sent, so the create and update operator
        // names set below are never null on this path.
        String createName = "";
        // 请求的时候传过来的
        if (!StringUtils.isEmpty(busiReqBO.getUserName())) {
            createName = busiReqBO.getUserName();
        }
        // 通知模板表新增
        GeminiTemplatePO geminiTemplatePo = new GeminiTemplatePO();
        // Copies every same-named readable property from the request onto the PO; the audit fields
        // set next overwrite anything copied for them.
        BeanUtils.copyProperties(busiReqBO, geminiTemplatePo);
        geminiTemplatePo.setCreateTime(nowTime);
        geminiTemplatePo.setUpdateTime(nowTime);
        geminiTemplatePo.setCreateOperName(createName);
        geminiTemplatePo.setUpdateOperName(createName);
        int quantity = geminiTemplateMapper.insert(geminiTemplatePo);
        // A count below one means nothing was stored, so the method stops with an exception before
        // any link rows are written.
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TEMPLATE_ADD_EXCEPTION,
                    "\u901a\u77e5\u6a21\u677f\u8868\u65b0\u589e\u5931\u8d25");
        }
        // 返回新增成功的ID
        Long templateId = geminiTemplatePo.getTemplateId();
        // 通知变量关系表新增
        // 判断变量ID列表是否为空
        if (!CollectionUtils.isEmpty(busiReqBO.getVariableIdList())) {
            // Link rows are written only for a non-empty list, using the templateId read back from
            // the PO after insert, so this depends on the insert having filled that id in.
            addRelTemplateVariable(busiReqBO.getVariableIdList(), templateId, nowTime, createName);
        }
        busiRspBO.setTemplateId(templateId);
        return busiRspBO;
    }


    /**
     * @Description 修改通知模板状态
     */
    @Override
    public GeminiTemplateEditStatusBusiRspBO editTemplateStatus(GeminiTemplateEditStatusBusiReqBO busiReqBO) {
        GeminiTemplateEditStatusBusiRspBO busiRspBO = new GeminiTemplateEditStatusBusiRspBO();
        GeminiTemplatePO templatePo = new GeminiTemplatePO();
        // Copies the id, status and any other same-named fields; the update operator is replaced
        // only when a user name is present, otherwise the PO keeps what was copied.
        BeanUtils.copyProperties(busiReqBO, templatePo);
        if (!StringUtils.isEmpty(busiReqBO.getUserName())) {
            // 请求的时候传过来的
            templatePo.setUpdateOperName(busiReqBO.getUserName());
        }
        Date nowTime = geminiTemplateMapper.getBaseDate();
        templatePo.setUpdateTime(nowTime);
        // Only the template row is updated here; variable links are left as they are.
        int quantity = geminiTemplateMapper.updateById(templatePo);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TEMPLATE_EDIT_EXCEPTION,
                    "\u901a\u77e5\u6a21\u677f\u72b6\u6001\u4fee\u6539\u5931\u8d25");
        }
        return busiRspBO;
    }


    @Override
    public GeminiTemplateEditBusiRspBO editTemplateInfo(GeminiTemplateEditBusiReqBO busiReqBO) {
        GeminiTemplateEditBusiRspBO busiRspBO = new GeminiTemplateEditBusiRspBO();
        Date nowTime = geminiTemplateMapper.getBaseDate();
        // Falls back to a fixed placeholder string, not an empty one as in addTemplateInfo, when
        // no user name is given.
        String updateName = "\u65e0\u8bb0\u5f55";
        // 请求的时候传过来的
        if (!StringUtils.isEmpty(busiReqBO.getUserName())) {
            updateName = busiReqBO.getUserName();
        }
        // 通知模板表修改
        GeminiTemplatePO geminiTemplatePo = new GeminiTemplatePO();
        BeanUtils.copyProperties(busiReqBO, geminiTemplatePo);
        geminiTemplatePo.setUpdateTime(nowTime);
        geminiTemplatePo.setUpdateOperName(updateName);
        // The template row is updated first, so a failure here aborts before any link rows are
        // touched.
        int quantity = geminiTemplateMapper.updateById(geminiTemplatePo);
        if (quantity < 1) {
            throw new GeminiBusinessException(GeminiExceptionConstant.TEMPLATE_EDIT_EXCEPTION,
                    "\u901a\u77e5\u6a21\u677f\u8868\u4fee\u6539\u5931\u8d25");
        }
        // 获取模板ID
        Long templateId = busiReqBO.getTemplateId();
        //查出该通知模板已存在的变量-模板关联关系
        RelTemplateVariablePO originalRelationReqPo = new RelTemplateVariablePO();
        originalRelationReqPo.setTemplateId(templateId);
        originalRelationReqPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        // Only links in effective status are read, and the same PO is later the filter for
        // updateInvalid, so invalidation targets exactly the links read here.
        List<Long> originalVariableIdList = relTemplateVariableMapper.getVariableIdList(originalRelationReqPo);
        //原已存在变量-模板关联关系时
        if (!CollectionUtils.isEmpty(originalVariableIdList)) {
            //且此次编辑时不带要添加的关联变量时，视为用户把该模板所关联的变量清空，将原关联关系置为无效
            if (CollectionUtils.isEmpty(busiReqBO.getVariableIdList())) {
                // Stored links exist but the request carries none, so all of them are invalidated
                // and nothing is added; fewer than one updated row contradicts the non-empty list
                // just read and is treated as a failure.
                quantity = relTemplateVariableMapper.updateInvalid(originalRelationReqPo);
                if (quantity < 1) {
                    throw new GeminiBusinessException(GeminiExceptionConstant.TEMPLATE_EDIT_EXCEPTION,
                            "\u901a\u77e5\u6a21\u677f\u5173\u7cfb\u8868\u4fee\u6539\u5931\u8d25");
                }
            }
            if (!CollectionUtils.isEmpty(busiReqBO.getVariableIdList())) {
                //原已存在的变量-模板关联关系数量与此次编辑时带要添加的关联变量数量一致时，判断是否出现了增删改的操作
                List<Long> nowVariableIdList = new ArrayList<>(busiReqBO.getVariableIdList());
                // Equal sizes are compared by membership only, so order does not matter: stored
                // [1,2,3] with requested [3,1,2] leaves nothing after removeAll and no write
                // happens, while requested [1,2,4] leaves [4], so all three stored links are
                // invalidated and [1,2,4] is inserted in full.
                if (originalVariableIdList.size() == nowVariableIdList.size()) {
                    //将编辑时页面数据保留的变量与数据库已存在的数据做比对，移除原数据出现的内容，留下来的就是被替换掉的变量
                    nowVariableIdList.removeAll(originalVariableIdList);
                    //当被替换掉的变量列表不为空时，且原已替换掉了变量
                    if (!CollectionUtils.isEmpty(nowVariableIdList)) {
                        //表示对现有的变量做了替换，将原关联关系置为无效
                        quantity = relTemplateVariableMapper.updateInvalid(originalRelationReqPo);
                        if (quantity < 1) {
                            throw new GeminiBusinessException(GeminiExceptionConstant.TEMPLATE_EDIT_EXCEPTION,
                                    "\u901a\u77e5\u6a21\u677f\u5173\u7cfb\u8868\u4fee\u6539\u5931\u8d25");
                        }
                        //将被替换掉的变量与模板的新关联关系添加进数据库
                        addRelTemplateVariable(busiReqBO.getVariableIdList(), templateId, nowTime, updateName);
                    }
                } else {
                    //原已存在的变量-模板关联关系数量与此次编辑时带要添加的关联变量数量不一致时，视为用户增删了变量
                    //将原模板变量关系置为无效
                    quantity = relTemplateVariableMapper.updateInvalid(originalRelationReqPo);
                    // Different sizes, e.g. stored [1,2] against requested [1,2,3], replace the
                    // whole set: every stored effective link was invalidated just above and the
                    // full requested list is inserted next.
                    if (quantity < 1) {
                        throw new GeminiBusinessException(GeminiExceptionConstant.TEMPLATE_EDIT_EXCEPTION,
                                "\u901a\u77e5\u6a21\u677f\u5173\u7cfb\u8868\u4fee\u6539\u5931\u8d25");
                    }
                    //将此次的模板变量关系添加进数据库
                    addRelTemplateVariable(busiReqBO.getVariableIdList(), templateId, nowTime, updateName);
                }
            }
        }
        //原已存在的变量-模板无关联关系时,且此次编辑时带有要添加的关联变量时，直接添加与该模板的变量关联关系
        if (CollectionUtils.isEmpty(originalVariableIdList) && !CollectionUtils.isEmpty(busiReqBO.getVariableIdList())) {
            // This branch requires no stored links while every branch above requires some, so one
            // call never inserts the same list twice; with both lists empty nothing is written.
            addRelTemplateVariable(busiReqBO.getVariableIdList(), templateId, nowTime, updateName);
        }
        return busiRspBO;
    }

    /**
     * Builds one effective-status link row per id in list order, duplicates included, with
     * identical create and update time and operator, then writes them in a single insertBatch
     * call. In editTemplateInfo the name passed is the updater's, so re-created links record it as
     * creator too. Callers here pass only non-empty lists.
     */
    public void addRelTemplateVariable(List<Long> variableIdList, Long templateId,
                                       Date nowTime, String createName) {
        List<RelTemplateVariablePO> relTemplateVariablePoList = new ArrayList<>();
        for (Long variableId : variableIdList) {
            RelTemplateVariablePO relTemplateVariablePo = new RelTemplateVariablePO();
            relTemplateVariablePo.setTemplateId(templateId);
            relTemplateVariablePo.setVariableId(variableId);
            relTemplateVariablePo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
            relTemplateVariablePo.setCreateTime(nowTime);
            relTemplateVariablePo.setUpdateTime(nowTime);
            relTemplateVariablePo.setCreateOperName(createName);
            relTemplateVariablePo.setUpdateOperName(createName);
            relTemplateVariablePoList.add(relTemplateVariablePo);
        }
        relTemplateVariableMapper.insertBatch(relTemplateVariablePoList);
    }
}
