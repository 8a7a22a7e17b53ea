/*
 * Response BO for the record-list query; its element type is the web-layer record data class
 * rather than an atom-specific one.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 *
 * @description 列表响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordListQryAtomRspBO extends GeminiRspBaseBO {


    private static final long serialVersionUID = 8556190555124454925L;

    List<GeminiRecordDataBO> recordDataBOList ;
}
