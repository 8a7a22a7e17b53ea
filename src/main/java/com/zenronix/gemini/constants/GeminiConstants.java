/*
 * Groups the module's shared constants into nested holder classes by topic: status numbers,
 * receiver types, judgement flags, dictionary codes, record states, popup flags, cache keys, field
 * names, UmcConstant values and extended-parameter codes. Nothing here holds state or runs logic;
 * callers read the public static final fields directly. The same small number often means
 * different things in different groups, so a value must be compared against the constant of its
 * own group.
 */
package com.zenronix.gemini.constants;

@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public class GeminiConstants {
    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * members.
     */
    private GeminiConstants(){}

    /**
     * 常用状态
     */
    public static class StatusConstants {
        private StatusConstants() {
        }

        /**
         * Module status is kept as the strings "0" and "1", while DISABLE_STATUS and ENABLE_STATUS
         * below are Integers, so "1".equals(1) is false and the two pairs cannot stand in for each
         * other.
         */
        public static final String MODULE_DISABLE_STATUS ="0";
        public static final String MODULE_ENABLE_STATUS ="1";
        /**
         * 可用
         */
        public static final Integer DISABLE_STATUS = 0;
        public static final Integer ENABLE_STATUS = 1;

        /**
         * 是否生效
         */
        public static final Integer INVALID_STATUS = 0;
        public static final Integer EFFECTIVE_STATUS =  1;

        /**
         * 操作是否发送成功状态
         */
        public static final Integer SEND_STATUS_FAIL = 0;
        /**
         * SEND_STATUS_FAIL is 0 here, whereas RecordStatus uses 0 for sending and 2 for fail, so
         * the two send-status sets are not interchangeable.
         */
        public static final Integer SEND_STATUS_SUCCESS =  1;

        /**
         * 任务
         */
        public static final Integer TASK_SUSPENDED_STATUS = 0;
        /**
         * Task states take six distinct values, 0 to 5.
         */
        public static final Integer TASK_OPEN_STATUS = 1;
        public static final Integer TASK_PUSH_STATUS = 2;
        public static final Integer TASK_COMPLETE_STATUS = 3;
        public static final Integer TASK_DELETE_STATUS = 4;
        public static final Integer TASK_DRAFT_STATUS = 5;

        /**
         * 站内信
         */
        public static final Integer MESSAGE_UNREAD_STATUS =0;
        /**
         * Inner-message states 0 to 3 match the popup states below value for value.
         */
        public static final Integer MESSAGE_READ_STATUS =1;
        public static final Integer MESSAGE_RECYCLE_STATUS =2;
        public static final Integer MESSAGE_DELETE_SYATUS =3;

        /**
         * 操作方式
         */
        public static final Integer OPERATION_WAY_READ = 1;
        public static final Integer OPERATION_WAY_DELETE = 2;
        public static final Integer OPERATION_WAY_READ_ALL = 3;

        /**
         * 变量
         */
        public static final Integer VARIABLE_DELETE_STATUS = 4;
        /**
         * Variables and types share one scheme: 1 in use, 0 stopped, 4 deleted, with 2 and 3 not
         * assigned.
         */
        public static final Integer VARIABLE_USE_STATUS = 1;
        public static final Integer VARIABLE_STOP_STATUS = 0;

        /**
         * 类型
         */
        public static final Integer TYPE_DELETE_STATUS = 4;
        public static final Integer TYPE_USE_STATUS = 1;
        public static final Integer TYPE_STOP_STATUS = 0;

        /**
         * 弹窗
         */
        public static final Integer POPUP_UNREAD_STATUS = 0;
        public static final Integer POPUP_READ_STATUS = 1;
        public static final Integer POPUP_RECYCLE_STATUS = 2;
        public static final Integer POPUP_DELETE_SYATUS = 3;
    }

    /**
     * 接收者类型
     */
    public static class ReceiverConstants{
        private ReceiverConstants(){}
        public static final Integer RECEIVER_TYPE_ROLE = 0;
        public static final Integer RECEIVER_TYPE_USER = 1;

    }

    /**
     * 公共判定方式
     */
    public static class JudgmentWayConstants {
        private JudgmentWayConstants() {
        }
        /**
         * 999 lies outside the -128 to 127 range that Java must cache for autoboxed Integers, so
         * compare it to another boxed value with equals or intValue, not ==.
         */
        public static final Integer PAGE_SIZE_MAX = 999;
        public static final Integer IS_POPUP_NO =0;
        public static final Integer IS_POPUP_YES =1;

        public static final Integer MANUAL_EXECUTION =0;
        public static final Integer AUTOMATIC_EXECUTION =1;

        public static final Integer SYSTEM_CREATE_WAY =0;
        public static final Integer FRONT_DESK_MANAGEMENT_CREATE_WAY = 1;

        /**
         * Call-way codes are the Strings "0" and "1", unlike the Integer flags around them.
         */
        public static final String CALL_WAY_DELETE_API ="0";
        public static final String CALL_WAY_UPDATE_API ="1";

        public static final  Integer IS_SINGLE = 1;

        /**
         * Whitelist 1 and blacklist 2 use the same numbers as GeminiDicValue.INTERCEPT_TYPE_WHITE
         * and INTERCEPT_TYPE_BLACK, which are primitive ints rather than Integers.
         */
        public static final Integer INTERCEPT_WHITELIST = 1;// 白名单
        public static final Integer INTERCEPT_BLACKLIST= 2; // 黑名单
    }

    /**
     * 公共值集
     */
    public static class DictionaryPCode {
        /**
         * 类型状态
         */
        public static final String TYPE_STATUS = "TYPE_STATUS";
        /**
         * 变量状态
         */
        public static final String VARIABLE_STATUS = "VARIABLE_STATUS";
        /**
         * 模板状态
         */
        public static final String TEMPLATE_STATUS = "MODULE_STATUS";
        /**
         * 推送方式
         */
        public static final String PUSH_WAY = "PUSH_WAY";
        /**
         * 执行方式
         */
        public static final String EXECUTE_WAY = "EXECUTE_WAY";
        /**
         * 任务状态
         */
        public static final String TASK_STATUS = "TASK_STATUS";

        public static final String CREATE_PATTERN = "CREATE_PATTERN";

        /**
         * Callers get the value DATA_BACKUP_TIME, not the field name; likewise TEMPLATE_STATUS
         * yields MODULE_STATUS, while the other codes here equal their names.
         */
        public static final String DATA_BACKUP_TABLE = "DATA_BACKUP_TIME";
    }

    /**
     * 消息的发送状态
     */
    public static class RecordStatus {

        /**
         * 发送中
         */
        public static final Integer SENDING = 0;
        /**
         * Only SENDING has a description constant; SUCCESS and FAIL have none.
         */
        public static final String SENDING_DESC = "发送中";
        /**
         * 发送成功
         */
        public static final Integer SUCCESS = 1;
        /**
         * 发送失败
         */
        public static final Integer FAIL = 2;
    }

    /**
     * 是否需要弹窗
     */
    public static class PopupMessage {
        /**
         * Same 1 and 0 as JudgmentWayConstants.IS_POPUP_YES and IS_POPUP_NO.
         */
        public static final Integer NEED_POPUP = 1;
        public static final Integer NO_NEED_POPUP = 0;
    }

    /**
     * Cache key strings, each spelled the same as its own field name.
     */
    public static class CacheKey {
        public static final String GEMINI_INTERCEPT_CACHE_KEY = "GEMINI_INTERCEPT_CACHE_KEY";
        public static final String GEMINI_SEND_TYPE_CACHE_KEY = "GEMINI_SEND_TYPE_CACHE_KEY";
        public static final String GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY = "GEMINI_DINGTALK_ACCESS_TOKEN_CACHE_KEY";
    }

    /**
     * sendType, respCode and respDesc are field names as strings; the last two match the
     * properties of MessageSendRspBO.
     */
    public static class InterceptConstant {
        public static final String SEND_TYPE_FIELD = "sendType";
        public static final String RESP_CODE = "respCode";
        public static final String RESP_DESC = "respDesc";
    }

    /**
     * UMC_SUCCESS_CODE holds "0", the same as GeminiRspConstants.UMC_RESP_CODE_SUCCESS and
     * different from the module's own success code "0000".
     */
    public static class UmcConstant {

        /**
         * 微信appId类型
         */
        public static final Integer WE_CHAT_APP_ID_TYPE = 1;

        /**
         * umc成功状态码
         */
        public static final String UMC_SUCCESS_CODE = "0";

        /**
         * PAGE_NO and PAGE_SIZE are parameter names, not numbers; PAGE_NO_DEFAULT is 1 and NO_PAGE
         * is -1.
         */
        public static final String PAGE_NO = "pageNo";
        public static final String PAGE_SIZE = "pageSize";
        public static final Integer PAGE_NO_DEFAULT = 1;
        public static final Integer NO_PAGE = -1;
        public static final Integer FILL_FLAG = 1;

    }

    /**
     *扩展参数Code编码
     */
    public static class ExtendParamCode {
        public static final String URL = "url";
    }
}
