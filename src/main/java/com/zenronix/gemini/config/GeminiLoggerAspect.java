/*
 * Wraps each method execution in the five impl package trees named by the pointcut and writes a
 * START line with the arguments, an END line with the response and elapsed time, and an ERROR line
 * with the stack trace when the call throws. Caught exceptions are not rethrown: each becomes a
 * response object of the method's return type carrying a failure code and message, while a normal
 * return gets the success code. Log lines on one thread share a 32-character trace id and start
 * time held in THREAD_MAP. getLogHeadInfo creates that map on first use, and the outermost advised
 * call removes it when it finishes. Each line is a set of fields joined by "|".
 */
package com.zenronix.gemini.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Maps;
import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.constants.GeminiRspConstants;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.utils.GeminiRspBuildUtil;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.annotation.Order;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

/***
 * 该类为AOP的切面类，对所有切入点方法生成返回对象，以及成功，失败，异常等信息的收集
 */

@Aspect
@Component
@Order(20)
public class GeminiLoggerAspect {


    private static final Logger log = LoggerFactory.getLogger(GeminiLoggerAspect.class);

    /**
     * Joins log fields, and also separates the trace id from the class and method inside each log
     * head.
     */
    private static final String SEPARATOR = "|";

    private static final String EXCLUDE_METHODS = "subscribe";


    private static final String CLASS_METHOD_SEPARATOR = ".";

    /**
     * START and END serve both as log tags and as the THREAD_MAP keys for the start time and the
     * trace id.
     */
    private static final String START_IDENTIFICATION = "START";

    private static final String ERROR_IDENTIFICATION = "ERROR";

    private static final String END_IDENTIFICATION = "END";

    /**
     * Holds a per-call map: the 32-character trace id under the END key and the start time in
     * milliseconds under the START key. It is inheritable, so threads started during the call see
     * the same map. It is cleared at the end of the thread's outermost around().
     */
    private static final InheritableThreadLocal<Map<String, String>> THREAD_MAP = new InheritableThreadLocal<Map<String, String>>();

    /**
     * Set while an advised call runs on this thread (not passed to child threads), so that only
     * the outermost call clears THREAD_MAP.
     */
    private static final ThreadLocal<Boolean> IN_CALL = new ThreadLocal<Boolean>();

    private static final String VOID_NM = "void";

    /**
     * When false, START and END lines are suppressed, but ERROR lines from printAopErrorLog are
     * still written.
     */
    @Value("${aop.logger.enable:true}")
    private boolean logEnable;

    /**
     * Maximum length of an END line. A longer line is dropped whole, not truncated, and START
     * lines have no limit.
     */
    @Value("${aop.logger.print.count:2000}")
    private int logCount;

    @Pointcut("(execution(* com.zenronix.gemini.ability.impl..*(..))) || " +
            "(execution(* com.zenronix.gemini.busi.impl..*(..))) || " +
            "(execution(* com.zenronix.gemini.atom.impl..*(..))) || " +
            "(execution(* com.zenronix.gemini.comb.impl..*(..))) || " +
            "(execution(* com.zenronix.gemini.web.impl..*(..)))")
    public void pointCut() {
    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method method = methodSignature.getMethod();
        // 获取方法返回值
        Class<?> rspClass = method.getReturnType();
        // Stays null for void methods, when the target itself returns null, and after an exception
        // when the return type cannot be instantiated.
        Object rspObj = null;
        // 需要打印起始日志
        printStartLog(pjp);
        // printStartLog has already created THREAD_MAP if it was absent, so a nested advised call
        // on the same thread reuses the outer trace id and start time. Only the call that found
        // IN_CALL unset clears the thread locals afterwards.
        boolean outermost = IN_CALL.get() == null;
        IN_CALL.set(Boolean.TRUE);
        try {
            // On success the target's own return value is kept and stamped with the success code;
            // for a void method it is null.
            rspObj = pjp.proceed();
            // 当没有异常时，放置返回码 0000，信息是成功
            putCodeToRsp(rspObj, GeminiRspConstants.RESP_CODE_SUCCESS, GeminiRspConstants.RESP_DESC_SUCCESS);
        } catch (GeminiBusinessException e) {
            // The stack trace also goes to standard error, in addition to the ERROR log line
            // written below.
            e.printStackTrace();
            // 进行统一返回对象构建
            rspObj = newRspObj(rspClass);
            // An empty code or message falls back to the failure constants. For example, a
            // business exception with message "x" and no code yields RESP_CODE_FAILURE with desc
            // "x".
            String msgCode = e.getMsgCode();
            String desc = e.getMessage();
            if (StringUtils.isEmpty(msgCode)) {
                msgCode = GeminiRspConstants.RESP_CODE_FAILURE;
            }
            if (StringUtils.isEmpty(desc)) {
                desc = GeminiRspConstants.RESP_DESC_FAILURE;
            }
            // 增加异常栈日志
            printAopErrorLog(e, "业务调用失败原因：", pjp);
            //把异常信息放置到返回对象中
            putCodeToRsp(rspObj, msgCode, desc);
        } catch (DataAccessException e) {
            // void.class has the simple name "void", so void methods get no response object and
            // putCodeToRsp receives null.
            if (!VOID_NM.equals(rspClass.getSimpleName())) {
                rspObj = newRspObj(rspClass);
            }
            printAopErrorLog(e, "数据异常信息：", pjp);
            // 没有根因时使用异常自身的信息
            String causeMsg = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            putCodeToRsp(rspObj, GeminiRspConstants.RESP_CODE_FAILURE, "数据异常:" + causeMsg);
        } catch (Throwable e) {
            // 接口未设置返回值void的时候，需要新建一个返回值
            if (!VOID_NM.equals(rspClass.getSimpleName())) {
                rspObj = newRspObj(rspClass);
            }
            printAopErrorLog(e, "服务调用异常信息：", pjp);
            // This branch catches every remaining Throwable, Errors included, and returns a
            // failure response instead of rethrowing. An exception without a message, such as a
            // bare NullPointerException, gets the desc "8888".
            String desc = e.getMessage();
            if (StringUtils.isEmpty(desc)) {
                desc = "8888";
            }
            putCodeToRsp(rspObj, GeminiRspConstants.RESP_CODE_FAILURE, desc);
        }
        // 打印END信息
        if (logEnable) {
            // This runs after the response code is set, so the END line shows the final code and
            // message.
            printEndLog(pjp, rspObj);
        }

        //清空线程变量（嵌套调用沿用外层调用的标识和开始时间，由最外层调用清空）
        if (outermost) {
            // Removing both thread locals keeps a pooled thread from passing this trace id and
            // start time on to its next, unrelated call.
            THREAD_MAP.remove();
            IN_CALL.remove();
        }
        return rspObj;
    }

    /**
     * Builds the response object, or null when the return type has no public no-argument
     * constructor (void, a primitive, an interface such as List, an abstract class).
     */
    private Object newRspObj(Class<?> rspClass) {
        try {
            // Class.newInstance passes on any exception thrown by the constructor itself, so only
            // the two instantiation and access failures map to null.
            return rspClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * 打印结束日志，对当前的调用打上一个完结标志
     *
     * @param jp
     */
    public void printEndLog(JoinPoint jp, Object rspObj) {
        // Slot 4 is never filled, so the joined line ends with an empty field. Slots 2 and 3 stay
        // empty unless the response is a GeminiRspBaseBO.
        String[] infos = new String[5];
        // 构建日志前部
        infos[0] = getLogHeadInfo(jp);
        // 当端的时间信息
        long nowTime = System.currentTimeMillis();
        // 添加策略标识END
        infos[1] = END_IDENTIFICATION;
        // 添加返回参数信息
        if (rspObj instanceof GeminiRspBaseBO) {
            // 添加返回参数信息
            infos[2] = JSON.toJSONString(rspObj);
            // 添加执行此次策略的时间信息
            infos[3] = "用时：" + (nowTime - Long.parseLong(THREAD_MAP.get().get(START_IDENTIFICATION))) + "ms";
        }
        // 打印日志
        if (logEnable) {
            String endLog = getLogInfoByStrings(infos);
            // Example: with the default of 2000, a 2500-character END line is not logged at all.
            if (endLog.length() <= logCount) {
                log.info(endLog);
            }
        }

    }

    /*
     * 打印自有业务异常
     */
    private void printAopErrorLog(Throwable e, String desc, JoinPoint jp) {
        // Produces "traceId|class.method|ERROR|<desc><message>" and passes the exception so the
        // logger appends its stack trace.
        String[] infos = new String[3];
        // 获取日志头部信息
        infos[0] = getLogHeadInfo(jp);
        // 标识策略
        infos[1] = ERROR_IDENTIFICATION;
        // 封装当次出错日志原因
        infos[2] = desc + e.getMessage();
        log.error(getLogInfoByStrings(infos), e);
    }


    /**
     * Fills slots 1 and 3, and slot 5 when a stack trace string exists, of the caller's array, so
     * the array needs at least six slots. A null array logs nothing.
     */
    private void printBusiAopErrorLog(String[] infos, Throwable e) {
        if (infos == null) {
            return;
        }
        Long nowTime = System.currentTimeMillis();
        // 添加策略标识ERROR
        infos[1] = ERROR_IDENTIFICATION;
        // 当端的时间信息
        infos[3] = nowTime.toString();

        if (null != getThrowableStrRep(e)) {
            infos[5] = getThrowableStrRep(e);
        }
        //打印错误日志
        if (logEnable) {
            log.error(getLogInfoByStrings(infos));
        }
    }

    /*
     * 放置返回信息
     */
    private void putCodeToRsp(Object object, String code, String desc)
            throws NoSuchFieldException, SecurityException,
            IllegalArgumentException, IllegalAccessException {
        // Delegates to GeminiRspBuildUtil, and the declared reflection exceptions propagate to
        // around().
        GeminiRspBuildUtil.buildRspInfo(object, code, desc);
    }

    /**
     * @param jp
     * @return
     */
    private String getLogHeadInfo(JoinPoint jp) {
        // 添加一个uuid作为调用链接的标识
        if (THREAD_MAP.get() == null) {
            // 用于存储当次调用的信息
            Map<String, String> mapInfo = Maps.newHashMapWithExpectedSize(2);
            UUID uuid = UUID.randomUUID();
            mapInfo.put(END_IDENTIFICATION, uuid.toString().replace("-", ""));
            // 添加此次策略开始的时间
            mapInfo.put(START_IDENTIFICATION, Long.toString(System.currentTimeMillis()));
            THREAD_MAP.set(mapInfo);
        }
        // The head has the form "<traceId>|<runtime class name of the target>.<method name>".
        StringBuilder logHead = new StringBuilder(THREAD_MAP.get().get(END_IDENTIFICATION) + SEPARATOR);
        // 处理类名
        String className = jp.getTarget().getClass().getName();
        // 获取方法
        String methodString = jp.getSignature().getName();
        logHead.append(className);
        logHead.append(CLASS_METHOD_SEPARATOR);
        logHead.append(methodString);
        return logHead.toString();
    }

    /**
     * Runs even when logEnable is false, because its getLogHeadInfo call creates the THREAD_MAP
     * entry that printEndLog reads for the elapsed time.
     */
    private void printStartLog(ProceedingJoinPoint jp) {
        String[] infos = new String[3];
        // 获取当次调用类以及方法描述
        infos[0] = getLogHeadInfo(jp);
        // 添加策略，标识START,END,ERROR
        infos[1] = START_IDENTIFICATION;
        // 拼装对应的参数
        Object[] params = jp.getArgs();
        if (params != null && params.length > 0) {
            if (params.length == 1) {
                // A single argument is serialized with null fields written out, so its JSON shows
                // every property.
                infos[2] = JSON.toJSONString(params[0],
                        SerializerFeature.WriteMapNullValue);
            } else {
                StringBuilder paramsStr = new StringBuilder();
                paramsStr.append("[");
                // Several arguments are serialized one at a time without that feature, and a null
                // argument appends the text "null". For example, the arguments 1, null and "a"
                // give [1,null,"a"].
                for (Object obj : params) {
                    String objStr = null;
                    if (obj != null) {
                        objStr = JSON.toJSONString(obj);
                    }
                    paramsStr.append(objStr);
                    paramsStr.append(",");
                }
                // Drops the trailing comma. This branch always has at least two arguments, so
                // there is always one to drop.
                paramsStr.setLength(paramsStr.length() - 1);
                paramsStr.append("]");
                infos[2] = paramsStr.toString();
            }
        }
        if (logEnable) {
            log.info(getLogInfoByStrings(infos));
        }
    }

    /**
     * 根据不同的类型拼装对应的字符串
     *
     * @param infos
     * @return
     */
    private String getLogInfoByStrings(String[] infos) {
        // Blank entries become empty fields, and one trailing separator is removed. For example,
        // {"h","START",null} gives "h|START|".
        StringBuilder stb = new StringBuilder();
        for (String info : infos) {
            if (StringUtils.isBlank(info)) {
                info = "";
            }
            stb.append(info + SEPARATOR);
        }
        // A single blank entry leaves just "|" with length 1, which is kept.
        if (stb.length() > 1) {
            stb.setLength(stb.length() - 1);
        }
        return stb.toString();
    }

    /***
     * e.printStackTrace()的字符串表示
     * @param throwable
     * @return
     */
    private String getThrowableStrRep(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        // Rebuilds the printStackTrace output line by line, ending each line with "\r\n" whatever
        // the platform line separator is.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        LineNumberReader reader = new LineNumberReader(
                new StringReader(sw.toString()));
        StringBuffer sb = new StringBuffer();
        try {
            String line = reader.readLine();
            while (line != null) {
                sb.append(line + "\r\n");
                line = reader.readLine();
            }
        } catch (IOException ex) {
            sb.append(ex.toString());
        }
        return sb.toString();
    }


}
