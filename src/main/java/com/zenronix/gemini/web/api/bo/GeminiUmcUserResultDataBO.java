/*
 * Serializable result holder with no fields, so equality reduces to type checks. All plain
 * instances are equal and hash to the constant 1.
 */
package com.zenronix.gemini.web.api.bo;

import java.io.Serializable;

public class GeminiUmcUserResultDataBO implements Serializable {
	private static final long serialVersionUID = 9148585051711159127L;

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GeminiUmcUserResultDataBO))
			return false;
		GeminiUmcUserResultDataBO other = (GeminiUmcUserResultDataBO) o;
		// This returns false only if o is a subclass whose overridden canEqual rejects this type.
		return other.canEqual(this);
	}

	protected boolean canEqual(Object other) {
		return other instanceof GeminiUmcUserResultDataBO;
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public String toString() {
		return "GeminiUmcUserResultDataBO()";
	}
}
