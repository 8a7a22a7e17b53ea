/*
 * Full task record returned by the atom layer to its callers, with settings such as channel,
 * execution mode, popup behaviour and module. Flags such as isSingle and isPopup are held as
 * Integer, so a missing value arrives as null rather than 0.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 任务详情原子服务出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GeminiTaskDetailsAtomRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = 1207381695246034407L;

    private Long taskId;
    private String taskCode;
    private String taskName;
    private Long typeId;
    private String sendType;
    private Integer executeWay;
    private Integer isSingle;
    private Integer messageCreatePattern;
    private Long templateId;
    private Integer isPopup;
    private Integer popupTime;
    private String moduleCode;
    private String moduleName;
    private Integer status;
    private String remark;
    private Date updateTime;
    /**
     * Three generic extension values passed through as plain strings; nothing in this class fixes
     * what they hold.
     */
    private String taskAttrValue1;
    private String taskAttrValue2;
    private String taskAttrValue3;
}
