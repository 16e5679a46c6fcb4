/*
 * Writes one INFO log line for each state-changing request once its response is ready, naming the
 * user, method, path and final status.
 */
package com.hp.tpd.foundation.resteasy.filters;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.share.BaseException;

import java.util.logging.Logger;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

/**
 * Logs an audit line for each POST, PUT and DELETE.
 */
public class AuditingFilter implements ContainerResponseFilter {

	@Override
	public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
		// matches needs the whole method name to equal one of the three, so GET, PATCH and others
		// are not logged.
		if (request.getMethod().matches("POST|PUT|DELETE")) {
			String user = null;
			// A failed session lookup must not fail the response; the line is still written, and
			// string concatenation prints the user as null.
			try {
				user = SessionCommunicator.getSessionContext(request.getUriInfo().getBaseUri(),
						request.getHeaderString("Authorization")).user;
			} catch (final BaseException e) {
				// audited without a user
			}
			Logger.getLogger(getClass().getName()).info("AUDIT " + user + " " + request.getMethod() + " "
					+ request.getUriInfo().getPath() + " -> " + response.getStatus());
		}
	}
}
