package com.hp.tpd.foundation.resteasy.filters;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.share.BaseException;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.core.HttpHeaders;

/**
 * Logs an audit line (user, method, path, status) for each POST, PUT and DELETE.
 */
public class AuditingFilter implements ContainerResponseFilter {

	private static final Logger LOGGER = Logger.getLogger(AuditingFilter.class.getName());

	private static final List<String> AUDITED_METHODS = Arrays.asList("POST", "PUT", "DELETE");

	@Override
	public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
		if (AUDITED_METHODS.contains(request.getMethod())) {
			String user;
			try {
				user = SessionCommunicator.getSessionContext(request.getUriInfo().getBaseUri(),
						request.getHeaderString(HttpHeaders.AUTHORIZATION)).user;
			} catch (final BaseException e) {
				user = null;
			}
			LOGGER.info("AUDIT user=" + user + " " + request.getMethod() + " " + request.getUriInfo().getPath()
					+ " -> " + response.getStatus());
		}
	}
}
