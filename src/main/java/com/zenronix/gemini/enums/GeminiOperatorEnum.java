/*
 * Maps the comparison-operator codes "1" to "5" to greater, less, equal and their inclusive forms,
 * with codeOf turning a code back into its constant.
 */
package com.zenronix.gemini.enums;

/**
 * 操作符枚举
 */
public enum GeminiOperatorEnum {

    GREATER_THAN("1", "大于"),

    LESS_THAN("2", "小于"),

    EQUAL_TO("3", "等于"),

    GREATER_THAN_OR_EQUAL_TO("4", "大于等于"),

    LESS_THAN_OR_EQUAL_TO("5", "小于等于"),

    ;

    private final String code;

    private final String desc;

    GeminiOperatorEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Calls getCode().equals(code), so a null or unknown code such as "6" returns null instead of
     * throwing.
     */
    public static GeminiOperatorEnum codeOf(String code) {
        for (GeminiOperatorEnum operatorEnum : GeminiOperatorEnum.values()) {
            if (operatorEnum.getCode().equals(code)) {
                return operatorEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
