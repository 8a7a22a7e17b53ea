/*
 * Query filters for the task list, namely code, name, type id, module code and status. Each is a
 * wrapper type, so an unset filter stays null. The paging fields are inherited from the page
 * request base, and equals includes them.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务列表查询入参（pageNo、pageSize 为 -1 时不分页）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskPageQryReqBO extends GeminiReqPageBaseBO {
    private static final long serialVersionUID = -1867504463729914028L;

    @DocField(desc = "任务编码")
    private String taskCode;

    @DocField(desc = "任务名称")
    private String taskName;

    @DocField(desc = "通知类型Id")
    private Long typeId;

    @DocField(desc = "所属模块编码")
    private String moduleCode;

    @DocField(desc = "状态 0-暂停中 1-开启中 2-推送中 3-完成 4 删除 5 草稿")
    private Integer status;
}
