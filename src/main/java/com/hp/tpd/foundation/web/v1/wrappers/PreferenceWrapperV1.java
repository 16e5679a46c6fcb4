package com.hp.tpd.foundation.web.v1.wrappers;

/**
 * A user preference.
 */
public class PreferenceWrapperV1 {

	private String value;

	/** Gets the value. */
	public String getValue() {
		return value;
	}
}
