package com.hp.tpd.dashboard.web;

import com.hp.tpd.share.resteasy.handlers.BaseExceptionHandler;

import javax.ws.rs.ext.Provider;

/**
 * This class handles all exceptions thrown by the RESTful services for the dashboard component
 */
@Provider
public class DashboardExceptionHandler extends BaseExceptionHandler {

	public DashboardExceptionHandler() {
		// Identifies this component to the shared base handler.
		super("Dashboard");
	}
}
