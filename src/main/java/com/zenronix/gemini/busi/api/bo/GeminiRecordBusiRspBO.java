/*
 * Send-record result with no fields of its own beyond GeminiRspBaseBO.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增发送记录出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordBusiRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 4417802591266103154L;
}
