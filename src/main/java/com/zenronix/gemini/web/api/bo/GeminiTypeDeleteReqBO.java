/*
 * Request to delete a category by its id, optionally with a module code, on top of the base
 * request fields. Equality and hashing cover both fields and the base class.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

/**
 * 分类管理 删除分类
 *
 */
public class GeminiTypeDeleteReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = -6244607389176891694L;
    /**
     * Only the documentation metadata marks the id as required; a request with a null id still
     * builds, compares and hashes.
     */
    @DocField(desc = "ID",required = true)
    private Long typeId;
    @DocField(desc = "模块编码")
    private String moduleCode;

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GeminiTypeDeleteReqBO))
            return false;
        GeminiTypeDeleteReqBO other = (GeminiTypeDeleteReqBO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual.
        if (!other.canEqual(this))
            return false;
        if (!super.equals(o))
            return false;
        Object this$typeId = getTypeId(), other$typeId = other.getTypeId();
        if ((this$typeId == null) ? (other$typeId != null) : !this$typeId.equals(other$typeId))
            return false;
        Object this$moduleCode = getModuleCode(), other$moduleCode = other.getModuleCode();
        return !((this$moduleCode == null) ? (other$moduleCode != null) : !this$moduleCode.equals(other$moduleCode));
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiTypeDeleteReqBO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $typeId = getTypeId();
        // Worked example: base hash 2, typeId 5L and moduleCode null give 2*59+5=123, then
        // 123*59+43=7300.
        result = result * PRIME + (($typeId == null) ? 43 : $typeId.hashCode());
        Object $moduleCode = getModuleCode();
        return result * PRIME + (($moduleCode == null) ? 43 : $moduleCode.hashCode());
    }

    public Long getTypeId() {
        return this.typeId;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * Omits the base-class fields, so two requests that print the same may still be unequal.
     */
    public String toString() {
        return "GeminiTypeDeleteReqBO(typeId=" + getTypeId() + ", moduleCode=" + getModuleCode() + ")";
    }
}
