/*
 * Serializable holder with no fields of its own, so any two plain instances are equal and all
 * share the hash 1, which keeps equals and hashCode consistent.
 */
package com.zenronix.gemini.web.api.bo;

import java.io.Serializable;

public class GeminiUmcUserDataBO implements Serializable {
	private static final long serialVersionUID = 3735742768137008125L;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GeminiUmcUserDataBO))
			return false;
		GeminiUmcUserDataBO other = (GeminiUmcUserDataBO) o;
		// This returns false only when o is a subclass whose canEqual rejects this class.
		return other.canEqual(this);
	}

	protected boolean canEqual(Object other) {
		return other instanceof GeminiUmcUserDataBO;
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public String toString() {
		return "GeminiUmcUserDataBO()";
	}
}
