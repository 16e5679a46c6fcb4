package com.hp.tpd.foundation.web;

import com.hp.tpd.share.preferences.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;

/**
 * Hands the request's cookies, the client preferences, to UserPreferences for this request.
 */
public class ClientPreferencesSessionDataFilter implements ContainerRequestFilter {

	@Override
	public void filter(final ContainerRequestContext requestContext) {
		final Map<String, String> preferences = new HashMap<>();
		requestContext.getCookies().forEach((name, cookie) -> preferences.put(name, cookie.getValue()));
		UserPreferences.setClientPreferences(preferences);
	}
}
