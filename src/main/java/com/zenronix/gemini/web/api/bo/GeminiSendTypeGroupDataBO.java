/*
 * Serializable, Lombok-backed holder for one named group of send types.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 发送类型分组信息
 */
@Data
public class GeminiSendTypeGroupDataBO implements Serializable {

    private static final long serialVersionUID = -7167966346463662153L;
    private String typeName;
    private String groupCode;
    /**
     * Primitive int, so an unset sort reads as 0, not null.
     */
    private int sort;
    private List<GeminiSendTypeDataBO> sendTypeList;
}
