/*
 * Response that holds one list of task entries in addition to the inherited response fields. Value
 * semantics combine the base class result with that list, and the list reference passed to the
 * setter is the one the getter returns.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiRspBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTaskDataBO;

import java.util.List;

public class GeminiTaskPageQryAtomRspBO extends GeminiRspBaseBO {

    private static final long serialVersionUID = 3669355281752722080L;

    private List<GeminiTaskDataBO> taskDataBOList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiTaskPageQryAtomRspBO)) {
            return false;
        }
        final GeminiTaskPageQryAtomRspBO other = (GeminiTaskPageQryAtomRspBO) o;
        // Checked before super.equals so that a subclass that narrows canEqual is never treated as
        // equal to this type.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$taskDataBOList = this.getTaskDataBOList();
        final Object other$taskDataBOList = other.getTaskDataBOList();
        // Compared with the list's own equals, which goes element by element in order; null
        // matches only null.
        if (this$taskDataBOList == null ? other$taskDataBOList != null : !this$taskDataBOList.equals(other$taskDataBOList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiTaskPageQryAtomRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $taskDataBOList = this.getTaskDataBOList();
        // The result depends on the elements, so adding or removing a task after hashing changes
        // the hash. A base hash of 3 and an empty list, whose hash is 1, give 3 * 59 + 1 = 178.
        result = result * PRIME + ($taskDataBOList == null ? 43 : $taskDataBOList.hashCode());
        return result;
    }

    public List<GeminiTaskDataBO> getTaskDataBOList() {
        // Returns the stored reference; modifying it modifies this response.
        return taskDataBOList;
    }

    public void setTaskDataBOList(List<GeminiTaskDataBO> taskDataBOList) {
        this.taskDataBOList = taskDataBOList;
    }

    @Override
    public String toString() {
        return "GeminiTaskPageQryAtomRspBO(taskDataBOList=" + this.getTaskDataBOList() + ")";
    }
}
