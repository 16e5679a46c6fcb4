package com.hp.tpd.dashboard.web;

import com.hp.tpd.share.resteasy.handlers.BaseRuntimeExceptionHandler;

import javax.ws.rs.ext.Provider;

/**
 * This class handles exceptions thrown by RESTful services for the dashboard component that parse
 * as RuntimeException.
 */
@Provider
public class DashboardRuntimeExceptionHandler extends BaseRuntimeExceptionHandler {
	public DashboardRuntimeExceptionHandler() {
		// Uses the same component name as DashboardExceptionHandler; keep the two in step.
		super("Dashboard");
	}
}
