/*
 * Request to delete a task type, naming it by numeric id along with a module code; equality also
 * compares the base request's fields.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTypeDeleteBusiReqBO extends GeminiReqBaseBO {
	private static final long serialVersionUID = -8793744094380723913L;

	/**类型ID*/
	private Long typeId;

	/**模块编码*/
	private String moduleCode;
}
