package com.hp.tpd.share.preferences;

import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.Collections;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

/**
 * The client preferences of the current request.
 */
public final class UserPreferences {

	private static final ThreadLocal<Map<String, String>> CLIENT_PREFERENCES =
			ThreadLocal.withInitial(Collections::emptyMap);

	private UserPreferences() {
	}

	/** Sets the client preferences of the current request. */
	public static void setClientPreferences(final Map<String, String> preferences) {
		CLIENT_PREFERENCES.set(preferences);
	}

	/** Gets the capacity unit named by a client preference of the current request, else the default. */
	public static CapacityUnit getUserCapacityUnit(final UriInfo uriInfo, final String key,
			final CapacityUnit defaultUnit) {
		final String name = CLIENT_PREFERENCES.get().get(key);
		for (final CapacityUnit unit : CapacityUnit.values()) {
			if (unit.name().equals(name)) {
				return unit;
			}
		}
		return defaultUnit;
	}
}
