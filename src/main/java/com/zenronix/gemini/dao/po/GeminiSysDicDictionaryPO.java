/*
 * Persistence record for one dictionary entry, pairing a code with its title. Lombok @Data
 * generates the accessors.
 */
package com.zenronix.gemini.dao.po;

import lombok.Data;

import java.io.Serializable;

/**
 * 字典
 */
@Data
public class GeminiSysDicDictionaryPO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String pCode;
    private String code;
    private String title;
    private Integer delFlag;
}
