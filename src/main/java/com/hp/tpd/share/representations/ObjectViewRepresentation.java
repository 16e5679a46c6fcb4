package com.hp.tpd.share.representations;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import javax.ws.rs.core.UriInfo;

/**
 * Body of a request's object with its links.
 */
public class ObjectViewRepresentation<T> extends HypermediaWrapperV1 {

	private final T object;

	public ObjectViewRepresentation(final T object, final UriInfo uriInfo) {
		this.object = object;
	}
}
