/*
 * Request BO for the record-list query, wrapping one record data object over the shared request
 * base fields.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *
 * @description 列表参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordListQryAtomReqBO extends GeminiReqBaseBO {



    private static final long serialVersionUID = -5303424769411111053L;

    private GeminiRecordDataBO recordData;
}
