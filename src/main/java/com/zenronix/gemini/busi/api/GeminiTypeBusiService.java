/*
 * Business contract for type mappings: add, edit and delete, each taking its own request object
 * and returning a matching response object.
 */
package com.zenronix.gemini.busi.api;

import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeAddBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeDeleteBusiRspBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiReqBO;
import com.zenronix.gemini.busi.api.bo.GeminiTypeEditBusiRspBO;

/**
 * The removal method is named delete, not deleteType as addType and editType would suggest, so
 * implementations and callers must bind to that name.
 */
public interface GeminiTypeBusiService {


    /**
     * 新增类型和模板的对应关系
     */
    GeminiTypeAddBusiRspBO addType(GeminiTypeAddBusiReqBO geminiTypeAddBusiReqBO);

    /**
     * 修改类型和提示词的对应关系
     */
    GeminiTypeEditBusiRspBO editType(GeminiTypeEditBusiReqBO geminiTypeEditBusiReqBO);

    /**
     * 删除类型和提示词的对应关系
     */
    GeminiTypeDeleteBusiRspBO delete(GeminiTypeDeleteBusiReqBO geminiTypeDeleteBusiReqBO);
}
