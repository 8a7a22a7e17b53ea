/*
 * Names the type to delete by its id.
 */
package com.zenronix.gemini.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

/**
 * Without callSuper, equals and hashCode here compare only typeId and ignore inherited fields.
 */
@Data
public class GeminiTypeDeleteReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -6244607389176891694L;

    @DocField(desc = "ID", required = true)
    private Long typeId;

}
