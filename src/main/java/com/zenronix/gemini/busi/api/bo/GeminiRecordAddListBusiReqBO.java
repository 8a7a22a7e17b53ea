/*
 * Request that wraps a list of record data objects; the field is package-private, so other
 * packages use the getter and setter that Lombok generates.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiRecordDataBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiRecordAddListBusiReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 38064115197972548L;

    // 操作数据列表
    List<GeminiRecordDataBO> recordDataBOList;
}
