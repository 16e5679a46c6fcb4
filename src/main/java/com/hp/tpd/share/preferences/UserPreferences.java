package com.hp.tpd.share.preferences;

import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.Collections;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.EnumUtils;

/**
 * The client preferences of the current request.
 */
public final class UserPreferences {

	private static final ThreadLocal<Map<String, String>> PREFERENCES = ThreadLocal.withInitial(Collections::emptyMap);

	/** Sets the client preferences of the current request. */
	public static void setClientPreferences(final Map<String, String> preferences) {
		PREFERENCES.set(preferences);
	}

	/** Gets the capacity unit that a client preference names, else the default. */
	public static CapacityUnit getUserCapacityUnit(final UriInfo uriInfo, final String key, final CapacityUnit unit) {
		return EnumUtils.getEnum(CapacityUnit.class, PREFERENCES.get().get(key), unit);
	}
}
