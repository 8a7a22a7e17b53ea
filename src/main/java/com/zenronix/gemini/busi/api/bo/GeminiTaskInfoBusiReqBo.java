/*
 * Import request: the web-layer task request plus the task data to import, as a string, and an
 * overwrite flag held as an Integer.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.web.api.bo.GeminiTaskInfoReqBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskInfoBusiReqBo extends GeminiTaskInfoReqBo {

    private static final long serialVersionUID = 1L;

    /**
     * 导入的任务信息
     */
    private String taskInfo;

    /**
     * 是否覆盖
     */
    private Integer isOverwrite;

}
