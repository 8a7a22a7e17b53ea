/*
 * Business contract for variables: add, edit several at once, or delete, each through a request
 * object that returns a matching response object.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRepBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableDeleteBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiVariableEditBusiRspBO;

/**
 * The add method's request class is GeminiVariableAddBusiRepBO, while edit and delete take classes
 * whose names end in ReqBO.
 */
public interface GeminiDealVariableBusiService {

    /**
     * 新增变量
     */
    GeminiVariableAddBusiRspBO addVariable(GeminiVariableAddBusiRepBO geminiVariableAddBusiRepBO);

    /**
     * 修改多个变量
     */
    GeminiVariableEditBusiRspBO edit(GeminiVariableEditBusiReqBO geminiVariableEditBusiReqBO);

    /**
     * 删除变量
     */
    GeminiVariableDeleteBusiRspBO deleteVariable(GeminiVariableDeleteBusiReqBO geminiVariableDeleteBusiReqBO);
}
