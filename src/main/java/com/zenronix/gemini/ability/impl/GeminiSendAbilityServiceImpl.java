/*
 * Sends a templated notification for a configured task: sendMessage looks up the open task by its
 * code, keeps only the requested send types that the task allows, resolves the receivers, then
 * passes an assembled request to the combination send service and copies back its result.
 * Receivers come from one of three sources, tried in order: the request's own list (topped up from
 * the user-info service where needed), the users returned for the request's umcParam, or the
 * task's configured receivers expanded by user ID and role ID. The request object is changed along
 * the way, and later steps depend on those changes.
 */
package com.zenronix.gemini.ability.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.api.GeminiSendAbilityService;
import com.zenronix.gemini.web.api.bo.GeminiReceiverBO;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendAbilityRspBO;
import com.zenronix.gemini.atom.api.GeminiTaskAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiTaskAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiTaskDetailsAtomRspBO;
import com.zenronix.gemini.comb.api.GeminiSendCombService;
import com.zenronix.gemini.comb.api.bo.GeminiSendCombServiceReqBO;
import com.zenronix.gemini.comb.api.bo.GeminiSendCombServiceRspBO;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.dao.GeminiTaskReceiverMapper;
import com.zenronix.gemini.dao.po.GeminiTaskReceiverPO;
import com.zenronix.gemini.enums.GeminiEnums;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.external.api.GeminiUmcUserInfoService;
import com.zenronix.gemini.external.api.bo.GeminiExternalReceiverBO;
import com.zenronix.gemini.external.api.bo.GeminiUmcUserInfoReqBO;
import com.zenronix.gemini.external.api.bo.GeminiUmcUserInfoRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 模板通知发送能力实现
 */
@Service
public class GeminiSendAbilityServiceImpl implements GeminiSendAbilityService {

    private static final Logger log = LoggerFactory.getLogger(GeminiSendAbilityServiceImpl.class);

    /**
     * Performs the actual send once the request has been assembled.
     */
    private GeminiSendCombService geminiSendCombService;

    private GeminiTaskAtomService geminiTaskAtomService;

    /**
     * Queried in three places: the umcParam lookup, the top-up of flagged receivers, and the
     * user-ID and role-ID expansion of task receivers.
     */
    private GeminiUmcUserInfoService geminiUmcUserInfoService;

    /**
     * Used only when the request carries neither receivers nor umcParam, to read the task's own
     * receiver configuration.
     */
    private GeminiTaskReceiverMapper geminiTaskReceiverMapper;

    /**
     * 构造函数注入
     *
     * @param geminiSendCombService
     * @param geminiTaskAtomService
     * @param geminiUmcUserInfoService
     * @param geminiTaskReceiverMapper
     */
    public GeminiSendAbilityServiceImpl(GeminiSendCombService geminiSendCombService, GeminiTaskAtomService geminiTaskAtomService,
                                        GeminiUmcUserInfoService geminiUmcUserInfoService, GeminiTaskReceiverMapper geminiTaskReceiverMapper) {
        this.geminiSendCombService = geminiSendCombService;
        this.geminiTaskAtomService = geminiTaskAtomService;
        this.geminiUmcUserInfoService = geminiUmcUserInfoService;
        this.geminiTaskReceiverMapper = geminiTaskReceiverMapper;
    }

    /**
     * 消息发送
     *
     * @param reqBo 消息发送请求对象
     * @return
     */
    @Override
    public GeminiSendAbilityRspBO sendMessage(GeminiSendAbilityReqBO reqBo) {
        GeminiSendAbilityRspBO retBo = new GeminiSendAbilityRspBO();
        // 1、数据校验
        if (StringUtils.isEmpty(reqBo.getTaskCode())) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "任务编码[taskCode]不能为空！");
        }
        // 2、查询任务信息
        GeminiTaskAtomReqBO taskDetailsAtomReqBO = new GeminiTaskAtomReqBO();
        taskDetailsAtomReqBO.setTaskCode(reqBo.getTaskCode());
        // 设置状态为有效
        taskDetailsAtomReqBO.setStatus(GeminiConstants.StatusConstants.TASK_OPEN_STATUS);
        // Only tasks whose status is the open status are matched, so a closed task is treated the
        // same as a missing one.
        GeminiTaskDetailsAtomRspBO taskDetailsAtomRspBO = geminiTaskAtomService.qryTaskDetails(taskDetailsAtomReqBO);
        // Any non-success response code ends the send, not only a missing task, and the service's
        // own description becomes the exception message.
        if (!GeminiRspConstants.RESP_CODE_SUCCESS.equals(taskDetailsAtomRspBO.getRespCode())) {
            log.error("任务编码[{}]不存在", reqBo.getTaskCode());
            throw new GeminiBusinessException("1003", taskDetailsAtomRspBO.getRespDesc());
        }
        // 循环判断，如果入参要发送类型不存在于任务配置的发送类型里，则不进行下一步发送
        List<String> sendType = reqBo.getSendType().stream().filter(item -> taskDetailsAtomRspBO.getSendType().contains(item)).collect(Collectors.toList());
        log.info("本次消息发送包含以下通知类型：{}", sendType);
        // Written back onto the request so that receiver filling and the later property copy both
        // see only the allowed types.
        reqBo.setSendType(sendType);

        // 校验请求参数，并查询用户信息
        validateAndQueryUserInfo(reqBo, taskDetailsAtomRspBO.getTaskId());

        // 3、调用组合服务进行消息发送
        GeminiSendCombServiceReqBO combReqBo = new GeminiSendCombServiceReqBO();
        // Copies the matching properties from the request as it stands now, with filtered send
        // types and resolved receivers; the setters that follow then add task-derived values.
        BeanUtils.copyProperties(reqBo, combReqBo);
        combReqBo.setTaskId(taskDetailsAtomRspBO.getTaskId());
        // The free-form data string is parsed as a JSON object and becomes the value map passed to
        // the send service.
        Map<String, String> valueMap = JSON.parseObject(reqBo.getData(), Map.class);
        combReqBo.setValueMap(valueMap);
        // 从任务服务中获取信息
        combReqBo.setModuleCode(taskDetailsAtomRspBO.getModuleCode());
        combReqBo.setExecuteWay(taskDetailsAtomRspBO.getExecuteWay());
        combReqBo.setIsSingle(taskDetailsAtomRspBO.getIsSingle());
        combReqBo.setPopupTime(taskDetailsAtomRspBO.getPopupTime());

        GeminiSendCombServiceRspBO combRetBo = geminiSendCombService.sendMessage(combReqBo);
        // Copies the matching properties from the send service's response onto a new ability
        // response.
        BeanUtils.copyProperties(combRetBo, retBo);
        return retBo;
    }

    /**
     * 校验请求参数，并查询用户信息
     *
     * @param reqBO  消息发送请求对象
     * @param taskId 任务Id
     */
    public void validateAndQueryUserInfo(GeminiSendAbilityReqBO reqBO, Long taskId) {
        // 手动校验
        String validateStr = ArgValidator.validateArg(reqBO);
        // A non-empty message from the generic argument validator is raised as code "1003" with
        // that message.
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException("1003", validateStr);
        }
        // A caller-supplied receiver list takes priority; umcParam and the task configuration are
        // then ignored, and no emptiness check follows this branch.
        if (CollectionUtil.isNotEmpty(reqBO.getReceivers())) {
            // 如果requestBo中已经有了接收方列表，但是接收方的某些信息为空，此时需要进行接收方信息查询
            fillReceiverInfo(reqBO);
            return;
        }
        if (!StringUtils.isEmpty(reqBO.getUmcParam())) {
            // 以umcParam参数查询接收方信息
            GeminiUmcUserInfoReqBO externalReqBo = new GeminiUmcUserInfoReqBO();
            externalReqBo.setUmcParam(reqBO.getUmcParam());
            GeminiUmcUserInfoRspBO externalRspBo = geminiUmcUserInfoService.getUserInfo(externalReqBo);
            // The user records are turned into receivers by serialising them to JSON and parsing
            // them back, so only fields with matching JSON names carry over.
            reqBO.setReceivers(JSON.parseArray(JSON.toJSONString(externalRspBo.getUserInfos()), GeminiReceiverBO.class));
            if (CollectionUtils.isEmpty(reqBO.getReceivers())) {
                throw new GeminiBusinessException("1003", "根据透传参数未获取到接受方信息");
            }
            return;
        }
        // 以任务编码查询任务配置的接收人
        queryTaskReceiver(reqBO, taskId);
        // Expansion can yield nothing even when the task has configured receivers, for example
        // when the user-info service finds none of them.
        if (CollectionUtils.isEmpty(reqBO.getReceivers())) {
            throw new GeminiBusinessException("1003", "模板配置的接收方在会员中心未获取到信息");
        }
    }

    /**
     * Fills in missing contact details only for receivers marked with the fill flag and lacking
     * the contact needed by a requested channel. The request's receiver list must be mutable,
     * because flagged entries are removed and appended again.
     */
    private void fillReceiverInfo(GeminiSendAbilityReqBO reqBO) {
        // 判断是否需要填充
        // 从发送类型中找到发送类型分组
        List<GeminiEnums.SendTypeGroup> sendGroup = new ArrayList<>();
        // Each send type must parse as a Long and resolve to a MessageAble; a non-numeric type
        // throws NumberFormatException.
        reqBO.getSendType().forEach(item ->
                sendGroup.add(GeminiEnums.MessageAble.getMessageAble(Long.valueOf(item)).getGroup()));
        // 记录需要填充的接收人
        List<GeminiReceiverBO> needFillReceivers = new ArrayList<>();
        for (GeminiReceiverBO receiver : reqBO.getReceivers()) {
            // 判断是否需要填充
            if (!GeminiConstants.UmcConstant.FILL_FLAG.equals(receiver.getFillFlag())) {
                continue;
            }
            // 根据不同的分组判断
            if (sendGroup.contains(GeminiEnums.SendTypeGroup.SHORT_MESSAGE) && StrUtil.isEmpty(receiver.getMobileNumber())) {
                needFillReceivers.add(receiver);
                continue;
            }
            if (sendGroup.contains(GeminiEnums.SendTypeGroup.MAIL_MESSAGE) && StrUtil.isEmpty(receiver.getEMail())) {
                needFillReceivers.add(receiver);
                continue;
            }
            if (sendGroup.contains(GeminiEnums.SendTypeGroup.WECHAT) && StrUtil.isEmpty(receiver.getOpenId())) {
                needFillReceivers.add(receiver);
            }

        }
        // 填充数据
        if (CollectionUtil.isNotEmpty(needFillReceivers)) {
            // For example, with 4 receivers, 2 of them flagged and without a mobile number, and
            // SMS requested, the log reports 4 and 2.
            log.info("本次消息发送包含以下通知类型：{}，共有{}位接收人，有{}位需要进行数据填充。", sendGroup, reqBO.getReceivers().size(), needFillReceivers.size());
            // 去除需要填充的数据，之后需要重新添加
            reqBO.getReceivers().removeAll(needFillReceivers);
            // 通过会员查询需要发送的人信息
            List<Long> memIdList = needFillReceivers.stream().map(item -> Long.parseLong(item.getReceiverId())).collect(Collectors.toList());
            GeminiUmcUserInfoReqBO externalReqBo = new GeminiUmcUserInfoReqBO();
            externalReqBo.setMemIdList(memIdList);
            GeminiUmcUserInfoRspBO externalRspBo = geminiUmcUserInfoService.getUserInfo(externalReqBo);
            // 处理查询到的会员信息
            if (CollectionUtil.isNotEmpty(externalRspBo.getUserInfos())) {
                // Keyed by receiver ID; toMap throws IllegalStateException if the service returns
                // two records with the same ID.
                Map<String, GeminiExternalReceiverBO> externalReceiverMap = externalRspBo.getUserInfos().stream()
                        .collect(Collectors.toMap(GeminiExternalReceiverBO::getReceiverId, Function.identity()));
                for (GeminiReceiverBO receiver : needFillReceivers) {
                    GeminiExternalReceiverBO externalReceiver = externalReceiverMap.get(receiver.getReceiverId());
                    // A receiver the service does not return keeps its gaps and is still appended
                    // again below.
                    if (ObjectUtil.isEmpty(externalReceiver)) {
                        log.info("接收人{}未能从会员获取到信息无法进行填充。", receiver.getReceiverId());
                        continue;
                    }
                    // All three contact fields are topped up whatever channels were requested, but
                    // values already present are never overwritten.
                    if (StrUtil.isEmpty(receiver.getMobileNumber())) {
                        receiver.setMobileNumber(externalReceiver.getMobileNumber());
                    }
                    if (StrUtil.isEmpty(receiver.getEMail())) {
                        receiver.setEMail(externalReceiver.getEMail());
                    }
                    if (StrUtil.isEmpty(receiver.getOpenId())) {
                        receiver.setOpenId(externalReceiver.getOpenId());
                    }
                }

            }
            // 添加接收方到接收人列表中
            reqBO.getReceivers().addAll(needFillReceivers);
        }


    }

    /**
     * 以任务编码根据任务配置的接收方查询
     * @param reqBO  消息发送请求对象
     * @param taskId 任务Id
     */
    private void queryTaskReceiver(GeminiSendAbilityReqBO reqBO, Long taskId) {
        GeminiTaskReceiverPO taskReceiverPo = new GeminiTaskReceiverPO();
        taskReceiverPo.setTaskId(taskId);
        // 设置状态为有效
        taskReceiverPo.setStatus(GeminiConstants.StatusConstants.EFFECTIVE_STATUS);
        // Only receiver rows with effective status for this task are read; if there are none, the
        // error is "1002", not the "1003" used elsewhere.
        List<GeminiTaskReceiverPO> taskReceiverPoList = geminiTaskReceiverMapper.getList(taskReceiverPo);
        if (CollectionUtils.isEmpty(taskReceiverPoList)) {
            // 如果查询到的接收方为空
            throw new GeminiBusinessException("1002", "接受方信息为空");
        }
        List<GeminiReceiverBO> receivers = JSON.parseArray(JSON.toJSONString(taskReceiverPoList), GeminiReceiverBO.class);
        log.info("从任务配置中获取接收方信息：{}", receivers);
        // 对接收方信息进行分类
        List<Long> userIdList = new ArrayList<>();
        List<Long> roleIdList = new ArrayList<>();
        // Groups by receiver type. Role-type entries become role IDs, and every other type is
        // treated as a user ID. For example, rows (user, "11"), (user, "12"), (role, "5") give
        // user IDs [11, 12] and role IDs [5].
        Map<Integer, List<GeminiReceiverBO>> receiverGroupMap =
                receivers.stream().collect(Collectors.groupingBy(GeminiReceiverBO::getReceiverType));
        for (Map.Entry<Integer, List<GeminiReceiverBO>> entry : receiverGroupMap.entrySet()) {
            if (GeminiConstants.ReceiverConstants.RECEIVER_TYPE_ROLE.equals(entry.getKey())) {
                roleIdList = entry.getValue().stream().map(item -> Long.valueOf(item.getReceiverId())).collect(Collectors.toList());
                continue;
            }
            userIdList.addAll(entry.getValue().stream().map(item -> Long.valueOf(item.getReceiverId())).collect(Collectors.toList()));
        }
        // The configured rows are no longer needed once their IDs are extracted; the list is
        // rebuilt from user-info results.
        receivers.clear();
        // 调用用户中心接口查询用户信息
        GeminiUmcUserInfoReqBO externalReqBo = new GeminiUmcUserInfoReqBO();
        if (!CollectionUtils.isEmpty(userIdList)) {
            // 通过用户Id查询用户信息
            externalReqBo.setMemIdList(userIdList);
            GeminiUmcUserInfoRspBO externalRspBo = geminiUmcUserInfoService.getUserInfo(externalReqBo);
            // Replaces the cleared list with the users found by ID; if there were no user IDs, the
            // empty list remains for the role step.
            receivers = JSON.parseArray(JSON.toJSONString(externalRspBo.getUserInfos()), GeminiReceiverBO.class);
        }
        if (!CollectionUtils.isEmpty(roleIdList)) {
            // 通过角色Id查询用户信息
            externalReqBo.setMemIdList(null);
            externalReqBo.setRoleIdList(roleIdList);
            GeminiUmcUserInfoRspBO externalRspBo = geminiUmcUserInfoService.getUserInfo(externalReqBo);
            List<GeminiReceiverBO> receiverBoList = JSON.parseArray(JSON.toJSONString(externalRspBo.getUserInfos()), GeminiReceiverBO.class);
            // Removes role results equal (by GeminiReceiverBO.equals) to users already found by
            // ID, then appends the rest, so user-ID matches come first.
            receiverBoList.removeAll(receivers);
            receivers.addAll(receiverBoList);
        }
        reqBO.setReceivers(receivers);
    }


}
