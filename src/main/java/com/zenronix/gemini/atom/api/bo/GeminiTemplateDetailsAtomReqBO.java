/*
 * Request that wraps one templateData value together with the inherited request fields. Two
 * instances are equal only when the base class's equals agrees and the template values match
 * through their own equals.
 */
package com.zenronix.gemini.atom.api.bo;

import com.zenronix.gemini.base.GeminiReqBaseBO;
import com.zenronix.gemini.web.api.bo.GeminiTemplateDataBO;

public class GeminiTemplateDetailsAtomReqBO extends GeminiReqBaseBO {

    /**
     * Must stay unchanged for serialized instances to keep reading back while the fields are
     * compatible.
     */
    private static final long serialVersionUID = -5362278617702232597L;

    private GeminiTemplateDataBO templateData;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GeminiTemplateDetailsAtomReqBO)) {
            return false;
        }
        final GeminiTemplateDetailsAtomReqBO other = (GeminiTemplateDetailsAtomReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // super.equals is consulted after the type checks, so inherited fields also decide
        // equality.
        if (!super.equals(o)) {
            return false;
        }
        final Object this$templateData = this.getTemplateData();
        final Object other$templateData = other.getTemplateData();
        // A missing template on both sides counts as a match; a missing template on one side does
        // not.
        if (this$templateData == null ? other$templateData != null : !this$templateData.equals(other$templateData)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeminiTemplateDetailsAtomReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $templateData = this.getTemplateData();
        // Example: a base hash of 4 with templateData unset gives 4 * 59 + 43 = 279.
        result = result * PRIME + ($templateData == null ? 43 : $templateData.hashCode());
        return result;
    }

    public GeminiTemplateDataBO getTemplateData() {
        return templateData;
    }

    public void setTemplateData(GeminiTemplateDataBO templateData) {
        this.templateData = templateData;
    }

    @Override
    public String toString() {
        // Only templateData is printed, through its own toString.
        return "GeminiTemplateDetailsAtomReqBO(templateData=" + this.getTemplateData() + ")";
    }
}
