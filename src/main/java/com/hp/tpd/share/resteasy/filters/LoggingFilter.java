/*
 * Response filter that writes one INFO log line per response, after its status is known.
 */
package com.hp.tpd.share.resteasy.filters;

import java.util.logging.Logger;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

/**
 * Logs each request.
 */
public class LoggingFilter implements ContainerResponseFilter {

	@Override
	public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
		// The path is relative to the application base URI, so a line reads like GET users -> 200.
		Logger.getLogger(getClass().getName())
				.info(request.getMethod() + " " + request.getUriInfo().getPath() + " -> " + response.getStatus());
	}
}
