package com.hp.tpd.share.representations;

import javax.ws.rs.core.UriInfo;

/**
 * Representation of one object of a request.
 */
public class ObjectRepresentation<T> {

	private final T object;

	/** Creates the representation of an object. */
	public ObjectRepresentation(final T object, final UriInfo uriInfo) {
		this.object = object;
	}

	/** Gets the object. */
	public T getObject() {
		return object;
	}
}
