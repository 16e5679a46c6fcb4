package com.hp.tpd.share.representations;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import javax.ws.rs.core.UriInfo;

/**
 * Body wrapping one object with the links of the request: {"object": …, "links": [self]}.
 */
public class ObjectViewRepresentation<T> extends HypermediaWrapperV1 {

	private final T object;

	/** Creates the view of an object. */
	public ObjectViewRepresentation(final T object, final UriInfo uriInfo) {
		this.object = object;
	}
}
