/*
 * Carries the task entries returned together with the inherited response fields. The getter and
 * setter share one list reference with callers. equals and hashCode read the list through the
 * getter rather than the field, so a subclass that overrides the getter changes what is compared
 * and hashed.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;

import java.util.List;

/**
 * 任务列表查询返回 BO
 */
public class GeminiTaskListQryAtomRspBO extends GeminiRspBaseBO {
    private static final long serialVersionUID = -2220682108298314236L;

    private List<GeminiTaskDataBO> taskDataBOList;

    @Override
    public String toString() {
        // Prints the list using its own toString, so every element's toString is included.
        // Inherited fields are not shown.
        return "GeminiTaskListQryAtomRspBO(taskDataBOList=" + this.getTaskDataBOList() + ")";
    }

    public List<GeminiTaskDataBO> getTaskDataBOList() {
        return taskDataBOList;
    }

    public void setTaskDataBOList(List<GeminiTaskDataBO> taskDataBOList) {
        // Stores the reference as given; a null list is accepted and treated as equal only to
        // another null list.
        this.taskDataBOList = taskDataBOList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiTaskListQryAtomRspBO)) {
            return false;
        }
        final GeminiTaskListQryAtomRspBO other = (GeminiTaskListQryAtomRspBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$taskDataBOList = this.getTaskDataBOList();
        final Object other$taskDataBOList = other.getTaskDataBOList();
        // Order matters: two lists holding the same tasks in a different order are unequal.
        if (this$taskDataBOList == null ? other$taskDataBOList != null : !this$taskDataBOList.equals(other$taskDataBOList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiTaskListQryAtomRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $taskDataBOList = this.getTaskDataBOList();
        // Example: a base hash of 2 with a null list gives 2 * 59 + 43 = 161.
        result = result * PRIME + ($taskDataBOList == null ? 43 : $taskDataBOList.hashCode());
        return result;
    }
}
