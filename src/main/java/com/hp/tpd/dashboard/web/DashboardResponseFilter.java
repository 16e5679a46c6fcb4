package com.hp.tpd.dashboard.web;

import com.hp.tpd.share.resteasy.filters.HypermediaResponseFilter;

import javax.ws.rs.ext.Provider;

/**
 * This class applies hypermedia handling to RESTful responses
 */
@Provider
public class DashboardResponseFilter extends HypermediaResponseFilter {

}
