/*
 * Copies each request cookie's name and value into a new map and stores it as the current thread's
 * client preferences, where UserPreferences later reads the capacity unit.
 */
package com.hp.tpd.foundation.web;

import com.hp.tpd.share.preferences.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;

/**
 * Hands the request's cookies to UserPreferences.
 */
public class ClientPreferencesSessionDataFilter implements ContainerRequestFilter {

	@Override
	public void filter(final ContainerRequestContext request) {
		// A new map for each request replaces the thread's previous preferences instead of adding
		// to them.
		final Map<String, String> preferences = new HashMap<>();
		request.getCookies().forEach((name, cookie) -> preferences.put(name, cookie.getValue()));
		UserPreferences.setClientPreferences(preferences);
	}
}
