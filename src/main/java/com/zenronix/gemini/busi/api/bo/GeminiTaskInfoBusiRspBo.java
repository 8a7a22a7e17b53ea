/*
 * Response that adds to the base response fields the codes of tasks that failed, so callers can
 * tell which tasks did not succeed.
 */
package com.zenronix.gemini.busi.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskInfoBusiRspBo extends GeminiRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 失败任务编码
     */
    private List<String> failTaskCodes;

}
