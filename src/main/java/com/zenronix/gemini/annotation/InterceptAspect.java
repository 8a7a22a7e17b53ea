/*
 * Wraps methods annotated with Intercept and decides, from the caller's IP, whether the call goes
 * through. Whitelist and blacklist rules come from properties, and the enabled send types come
 * from the cache or the send-type query service. When the call proceeds, the first argument's
 * send-type field is overwritten with the allowed types that the request also asked for. When it
 * is blocked, a fresh instance of the method's return type carries a failure code and a message
 * naming the IP. A servlet request must be bound to the current thread.
 */
package com.zenronix.gemini.annotation;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.gemini.constants.GeminiConstants;
import com.zenronix.gemini.constants.GeminiDicValue;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.utils.GeminiRspBuildUtil;
import com.zenronix.gemini.utils.IpUtils;
import com.zenronix.gemini.web.api.GeminiInterceptQryService;
import com.zenronix.gemini.web.api.GeminiSendTypeQryService;
import com.zenronix.gemini.web.api.bo.GeminiInterceptDataBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiSendTypeQryRspBO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * description：拦截发送请求切面
 *
 */
@Aspect
@Component
public class InterceptAspect {

    private static final Logger log = LoggerFactory.getLogger(InterceptAspect.class);
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private GeminiInterceptQryService geminiInterceptQryService;
    @Autowired
    private GeminiSendTypeQryService geminiSendTypeQryService;

    /**
     * 白名单地址
     */
    @Value("${gemini.intercept.whitelist.address:}")
    private String whiteListAddress;

    /**
     * 白名单发送类型
     */
    @Value("${gemini.intercept.whitelist.sendType:}")
    private String whiteListSentType;

    /**
     * 黑名单地址
     */
    @Value("${gemini.intercept.blacklist.address:}")
    private String blackListAddress;

    /**
     * 黑名单发送类型
     */
    @Value("${gemini.intercept.blacklist.sendType:}")
    private String blackListSentType;

    /**
     * 切点
     */
    @Pointcut("@annotation(com.zenronix.gemini.annotation.Intercept)")
    public void intercept() {
    }

    @Before("intercept()")
    public void doBefore() {
    }

    @After("intercept()")
    public void doAfter() {
    }

    @Around("intercept()")
    public Object doAround(ProceedingJoinPoint joinPoint) throws Throwable {
        // Request attributes exist only on a thread handling a web request; the cast assumes a
        // servlet request.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = attributes.getRequest();
        String ipAddress = IpUtils.getIpAddress(request);
        // Rules and enabled send types are re-read on every call.
        List<GeminiInterceptDataBO> interceptList = getInterceptInfo();
        List<String> sendTypeList = getValidSendType();
        // With no rule configured, send types are still filtered against the request before
        // proceeding.
        if (CollectionUtils.isEmpty(interceptList)) {
            dealSendType(joinPoint, sendTypeList);
            return joinPoint.proceed();
        } else {
            boolean pass = handleIntercept(joinPoint, interceptList, sendTypeList, ipAddress);
            if (pass) {
                return joinPoint.proceed();
            } else {
                // A blocked call returns the built response, and the target method is never
                // invoked.
                return buildRspInfo(joinPoint, ipAddress);
            }
        }

    }

    private Object buildRspInfo(ProceedingJoinPoint joinPoint, String ipAddress) throws ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {
        String targetName = joinPoint.getTarget().getClass().getName();
        String methodName = joinPoint.getSignature().getName();
        Class targetClass = Class.forName(targetName);
        Class<?> rspClass = null;
        // The return type comes from the first public method with a matching name in getMethods
        // order, so overloads with different return types cannot be told apart.
        Method[] methods = targetClass.getMethods();
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                rspClass = method.getReturnType();
                break;
            }
        }

        if (rspClass == null) {
            throw new IllegalStateException("无法获取方法返回值类型: " + methodName);
        }
        // Requires the return type to have an accessible no-argument constructor.
        Object retObj = rspClass.newInstance();
        GeminiRspBuildUtil.buildRspInfo(retObj, GeminiRspConstants.RESP_CODE_FAILURE, "通知中心黑白名单拦截:" + ipAddress);
        return retObj;
    }

    private boolean handleIntercept(ProceedingJoinPoint joinPoint, List<GeminiInterceptDataBO> interceptList, List<String> sendTypeList, String ipAddress) {
        log.info("黑白名单配置：{}", JSON.toJSONString(interceptList));
        // getInterceptInfo adds the whitelist entry before the blacklist one, so an IP missing
        // from the whitelist is rejected before blacklist checks run.
        for (GeminiInterceptDataBO item : interceptList) {
            if (GeminiConstants.JudgmentWayConstants.INTERCEPT_WHITELIST.equals(item.getInterceptType())) {
                if (!containsAddress(item.getIpAddress(), ipAddress)) {
                    log.info("白名单拦截，请求者IP：【{}】未配置白名单", ipAddress);
                    return false;
                } else {
                    String sendTypes = item.getSendType();
                    if (!StringUtils.isEmpty(sendTypes)) {
                        // Matching uses String.contains on the configured string. For example,
                        // enabled [sms, mail, app] with whitelist types "sms,app" leaves [sms,
                        // app]; a blacklist entry "app" for the same IP then leaves [sms].
                        sendTypeList = sendTypeList.stream().filter(sendTypes::contains).collect(Collectors.toList());
                    }
                }
            } else if (GeminiConstants.JudgmentWayConstants.INTERCEPT_BLACKLIST.equals(item.getInterceptType())) {
                if (containsAddress(item.getIpAddress(), ipAddress)) {
                    String sendTypes = item.getSendType();
                    if (StringUtils.isEmpty(sendTypes)) {
                        log.info("黑名单拦截成功，请求者IP:【{}】", ipAddress);
                        return false;
                    } else {
                        List<String> sendTypeBlackList = sendTypeList.stream().filter(sendTypes::contains).collect(Collectors.toList());
                        log.info("黑名单拦截，对请求IP【{}】，限制以下发送方式【{}】", ipAddress, sendTypeBlackList);
                        sendTypeList.removeAll(sendTypeBlackList);
                    }
                }
            }
        }
        dealSendType(joinPoint, sendTypeList);
        return true;
    }

    private static boolean containsAddress(String addresses, String ipAddress) {
        int from = 0;
        int idx;
        while ((idx = addresses.indexOf(ipAddress, from)) >= 0) {
            int end = idx + ipAddress.length();
            boolean startOk = idx == 0 || isAddressSeparator(addresses.charAt(idx - 1));
            boolean endOk = end == addresses.length() || isAddressSeparator(addresses.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Advancing by one rather than past the hit keeps overlapping candidates in the
            // search.
            from = idx + 1;
        }
        return false;
    }

    private static boolean isAddressSeparator(char c) {
        // Letters, digits, '.' and ':' belong to an IPv4 or IPv6 address; any other character
        // separates entries.
        return !Character.isLetterOrDigit(c) && c != '.' && c != ':';
    }

    /**
     * 处理业务层入参报文
     *
     * @param joinPoint    接口信息
     * @param sendTypeList 通知中心有效的通知方式
     */
    private void dealSendType(ProceedingJoinPoint joinPoint, List<String> sendTypeList) {
        if (log.isDebugEnabled()) {
            log.debug("通知中心配置为有效的通知方式：{}", sendTypeList);
        }
        Object[] args = joinPoint.getArgs();
        // Reads the send-type field by name from the first argument, so intercepted methods need
        // at least one argument.
        Object requestSendTypeObj = BeanUtil.getFieldValue(args[0], GeminiConstants.InterceptConstant.SEND_TYPE_FIELD);
        if (ObjectUtil.isNotEmpty(requestSendTypeObj)) {
            // The JSON round trip turns whatever collection or array the field holds into a list
            // of strings.
            List<String> requestSendTypeList = JSONArray.parseArray(JSON.toJSONString(requestSendTypeObj), String.class);
            // Intersection keeps the allowed list's order and drops requested types that are not
            // allowed. For example, allowed [sms, mail] with requested [mail, app] gives [mail].
            sendTypeList = sendTypeList.stream().filter(requestSendTypeList::contains).collect(Collectors.toList());
        }
        // Written even when the request named no types, so the argument then receives the full
        // allowed list.
        BeanUtil.setFieldValue(args[0], GeminiConstants.InterceptConstant.SEND_TYPE_FIELD, sendTypeList);

    }

    /**
     * 查询通知中心配置的有效(开启)的通知方式
     *
     * @return 通知中心有效(开启)的通知方式
     */
    private List<String> getValidSendType() {
        // A cache hit is parsed as a JSON array string; on a miss, enabled back-end send types are
        // queried, and the result is not written back to the cache here.
        Object sendTypeObj = cacheClient.get(GeminiConstants.CacheKey.GEMINI_SEND_TYPE_CACHE_KEY);
        if (ObjectUtils.isEmpty(sendTypeObj)) {
            GeminiSendTypeQryReqBO sendTypeQryReqBo = new GeminiSendTypeQryReqBO();
            sendTypeQryReqBo.setStatus(GeminiDicValue.GEMINI_TYPE_STATUS_ENABLE);
            sendTypeQryReqBo.setSign(GeminiDicValue.SIGN_BACK_END);
            GeminiSendTypeQryRspBO retBo = geminiSendTypeQryService.sendTypeListQry(sendTypeQryReqBo);
            return retBo.getSendTypeList();
        } else {
            return JSONArray.parseArray(sendTypeObj.toString(), String.class);
        }
    }

    private List<GeminiInterceptDataBO> getInterceptInfo() {
        List<GeminiInterceptDataBO> interceptDataBOList = new ArrayList<>();
        // An entry is built only when both the address and send-type properties are non-empty;
        // both default to empty.
        if (!StringUtils.isEmpty(whiteListAddress) && !StringUtils.isEmpty(whiteListSentType)) {
            GeminiInterceptDataBO geminiInterceptDataBO = new GeminiInterceptDataBO();
            geminiInterceptDataBO.setInterceptType(GeminiConstants.JudgmentWayConstants.INTERCEPT_WHITELIST);
            geminiInterceptDataBO.setIpAddress(whiteListAddress);
            geminiInterceptDataBO.setSendType(whiteListSentType);
            interceptDataBOList.add(geminiInterceptDataBO);
        }
        if (!StringUtils.isEmpty(blackListAddress) && !StringUtils.isEmpty(blackListSentType)) {
            GeminiInterceptDataBO geminiInterceptDataBO = new GeminiInterceptDataBO();
            geminiInterceptDataBO.setInterceptType(GeminiConstants.JudgmentWayConstants.INTERCEPT_BLACKLIST);
            geminiInterceptDataBO.setIpAddress(blackListAddress);
            geminiInterceptDataBO.setSendType(blackListSentType);
            interceptDataBOList.add(geminiInterceptDataBO);
        }
        return interceptDataBOList;
    }
}
