/*
 * One dictionary item, a code and its display title, used as a row in dictionary query responses.
 */
package com.zenronix.gemini.web.api.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 字典项
 */
@Data
public class GeminiDictionaryDataBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String title;
}
