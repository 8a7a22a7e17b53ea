/*
 * Holds dictionary-related flag values as public constants: type status, dictionary delete flags,
 * intercept type and a system-preset sign. The delete flag uses 1 for not deleted and 0 for
 * deleted.
 */
package com.zenronix.gemini.constants;

public class GeminiDicValue {
    /**
     * 启用状态
     */
    public static final Integer GEMINI_TYPE_STATUS_ENABLE = 1;

    /**
     * 禁用状态
     */
    public static final Integer GEMINI_TYPE_STATUS_DISABLE = 0;

    /**
     * 值集未删除状态
     */
    public static final Integer DICTIONARY_DELETE_FLAG_VALID = 1;

    /**
     * 值集已删除状态
     */
    public static final Integer DICTIONARY_DELETE_FLAG_INVALID = 0;


    /**
     * 拦截类型
     */
    public static final int INTERCEPT_TYPE_WHITE = 1;
    public static final int INTERCEPT_TYPE_BLACK = 2;

    /**
     * 是否系统预制
     */
    public static final Integer SIGN_BACK_END = 1;

}
