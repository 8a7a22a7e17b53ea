/*
 * Holds the module's success and failure response code and description pairs, plus
 * UMC_RESP_CODE_SUCCESS, whose value "0" differs from "0000".
 */
package com.zenronix.gemini.constants;

public class GeminiRspConstants {
    public static final String RESP_CODE_SUCCESS = "0000";
    public static final String RESP_DESC_SUCCESS = "成功";
    public static final String RESP_CODE_FAILURE = "8888";
    public static final String RESP_DESC_FAILURE = "失败";
    public static final String UMC_RESP_CODE_SUCCESS = "0";
}
