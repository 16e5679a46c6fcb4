/*
 * Response filter that appends a self link, holding the full request URI, to each hypermedia
 * wrapper entity before it is written.
 */
package com.hp.tpd.share.resteasy.filters;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaLinkWrapperV1;
import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

/**
 * Adds the self link to hypermedia bodies.
 */
public class HypermediaResponseFilter implements ContainerResponseFilter {

	@Override
	public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
		// A null entity or any other type fails the instanceof test and is left unchanged.
		if (response.getEntity() instanceof HypermediaWrapperV1) {
			((HypermediaWrapperV1) response.getEntity())
					.addLink(new HypermediaLinkWrapperV1("self", request.getUriInfo().getRequestUri().toString()));
		}
	}
}
