package com.hp.tpd.share.resteasy.filters;

import java.util.logging.Logger;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

/**
 * Logs each request: METHOD path -> status.
 */
public class LoggingFilter implements ContainerResponseFilter {

	private static final Logger LOGGER = Logger.getLogger(LoggingFilter.class.getName());

	@Override
	public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
		LOGGER.info(request.getMethod() + " " + request.getUriInfo().getPath() + " -> " + response.getStatus());
	}
}
