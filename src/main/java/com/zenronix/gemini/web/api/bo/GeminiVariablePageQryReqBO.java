/*
 * Paged query request that filters variables by name, code, module code and status, built on a
 * base class whose fields also take part in equality through super.equals. Every filter is
 * optional in its doc metadata, and null means the filter is unset. equals and hashCode walk the
 * four fields in the same order, so equal requests produce equal hashes.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.gemini.base.GeminiReqPageBaseBO;
import com.zenronix.utils.generatedoc.annotation.DocField;

/**
 * 分页查询参数请求
 *
 */
public class GeminiVariablePageQryReqBO extends GeminiReqPageBaseBO {

    private static final long serialVersionUID = -8453837923436163902L;
    @DocField(desc = "变量名")
    private String variableName;
    @DocField(desc = "变量编码")
    private String variableCode;
    @DocField(desc = "模块编码")
    private String moduleCode;
    /**
     * Status is a boxed Integer, so an unset status stays null and is compared as distinct from 0.
     */
    @DocField(desc = "状态")
    private Integer status;
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GeminiVariablePageQryReqBO))
            return false;
        GeminiVariablePageQryReqBO other = (GeminiVariablePageQryReqBO) o;
        // Asking the other object's canEqual keeps the relation symmetric when a subclass
        // overrides canEqual.
        if (!other.canEqual(this))
            return false;
        // Base-class fields are compared next, so identical filters with different base values are
        // unequal.
        if (!super.equals(o))
            return false;
        Object this$variableName = getVariableName(), other$variableName = other.getVariableName();
        // String filters compare by exact, case-sensitive content, and null matches only null.
        if ((this$variableName == null) ? (other$variableName != null) : !this$variableName.equals(other$variableName))
            return false;
        Object this$variableCode = getVariableCode(), other$variableCode = other.getVariableCode();
        if ((this$variableCode == null) ? (other$variableCode != null) : !this$variableCode.equals(other$variableCode))
            return false;
        Object this$moduleCode = getModuleCode(), other$moduleCode = other.getModuleCode();
        if ((this$moduleCode == null) ? (other$moduleCode != null) : !this$moduleCode.equals(other$moduleCode))
            return false;
        Object this$status = getStatus(), other$status = other.getStatus();
        return !((this$status == null) ? (other$status != null) : !this$status.equals(other$status));
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiVariablePageQryReqBO;
    }

    public int hashCode() {
        int PRIME = 59;
        // With a base hash of 0 and all four filters null, the steps give 43, 2580, 152263 and
        // finally 8983560. Larger values wrap on int overflow.
        int result = super.hashCode();
        Object $variableName = getVariableName();
        result = result * PRIME + (($variableName == null) ? 43 : $variableName.hashCode());
        Object $variableCode = getVariableCode();
        result = result * PRIME + (($variableCode == null) ? 43 : $variableCode.hashCode());
        Object $moduleCode = getModuleCode();
        result = result * PRIME + (($moduleCode == null) ? 43 : $moduleCode.hashCode());
        Object $status = getStatus();
        return result * PRIME + (($status == null) ? 43 : $status.hashCode());
    }

    public String getVariableName() {
        return this.variableName;
    }

    public String getVariableCode() {
        return this.variableCode;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setVariableCode(String variableCode) {
        this.variableCode = variableCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Prints only the four filters; base-class fields are not included.
     */
    public String toString() {
        return "GeminiVariablePageQryReqBO(variableName=" + getVariableName() + ", variableCode=" + getVariableCode() + ", moduleCode=" + getModuleCode() + ", status=" + getStatus() + ")";
    }
}
