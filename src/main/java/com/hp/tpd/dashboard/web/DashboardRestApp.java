/*
 * Configures the dashboard REST application when it is constructed, passing the service names, the
 * base path and the resource package to the shared initializer.
 */
package com.hp.tpd.dashboard.web;

import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer;

import java.util.Collections;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * Defines all application-relevant information to be passed to initializer.
 */
@ApplicationPath("REST")
public class DashboardRestApp extends Application {

	/**
	 * The trailing segment matches the ApplicationPath value "REST", so a change to one needs the
	 * same change to the other.
	 */
	private static final String BASE_REST_PATH = "/dashboard/REST";

	public DashboardRestApp() {

		SsmcApplicationInitializer beanBuilder = new SsmcApplicationInitializer(Collections::emptyMap);
		beanBuilder.initialize("dashboard", "dashboard", BASE_REST_PATH, "com.hp.tpd.dashboard.web", null);
	}

}
