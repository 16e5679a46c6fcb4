package com.hp.tpd.dashboard.web;

import com.hp.tpd.share.resteasy.filters.LoggingFilter;

import javax.ws.rs.ext.Provider;

/**
 * This class is to monitor and log all RESTful calls
 */
@Provider
public class DashboardLoggingFilter extends LoggingFilter {

}
