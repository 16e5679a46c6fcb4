package com.hp.tpd.dashboard.web;

import com.hp.tpd.foundation.web.ClientPreferencesSessionDataFilter;

import javax.ws.rs.ext.Provider;

/**
 * Filter for services that require client preferences to be applied to user sessions.
 */
@Provider
public class DashboardSessionDataFilter extends ClientPreferencesSessionDataFilter {

}
