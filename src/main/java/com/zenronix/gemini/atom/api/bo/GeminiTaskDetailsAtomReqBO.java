/*
 * Request that wraps one taskData value together with the inherited request fields. Equality,
 * hashing and text output are all built over that value plus the base class.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;

public class GeminiTaskDetailsAtomReqBO extends GeminiReqBaseBO {

    private static final long serialVersionUID = 5968727218854188372L;

    private GeminiTaskDataBO taskData;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiTaskDetailsAtomReqBO)) {
            return false;
        }
        final GeminiTaskDetailsAtomReqBO other = (GeminiTaskDetailsAtomReqBO) o;
        // Rejects an object whose canEqual refuses this type, even when the instanceof test above
        // passed.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$taskData = this.getTaskData();
        final Object other$taskData = other.getTaskData();
        // Delegates to taskData's own equals, so whatever GeminiTaskDataBO compares decides the
        // outcome.
        if (this$taskData == null ? other$taskData != null : !this$taskData.equals(other$taskData)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiTaskDetailsAtomReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $taskData = this.getTaskData();
        // Worked case: a base hash of 1 and a taskData hash of 5 give 1 * 59 + 5 = 64.
        result = result * PRIME + ($taskData == null ? 43 : $taskData.hashCode());
        return result;
    }

    public GeminiTaskDataBO getTaskData() {
        return taskData;
    }

    public void setTaskData(GeminiTaskDataBO taskData) {
        this.taskData = taskData;
    }

    @Override
    public String toString() {
        // An unset taskData prints as null.
        return "GeminiTaskDetailsAtomReqBO(taskData=" + this.getTaskData() + ")";
    }
}
