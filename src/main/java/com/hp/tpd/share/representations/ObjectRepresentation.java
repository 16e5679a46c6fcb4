package com.hp.tpd.share.representations;

import javax.ws.rs.core.UriInfo;

/**
 * Representation of a request's object.
 */
public class ObjectRepresentation<T> {

	private final T object;

	public ObjectRepresentation(final T object, final UriInfo uriInfo) {
		// Holds the reference as given, so later changes to the object show through getObject.
		this.object = object;
	}

	/** Gets the object. */
	public T getObject() {
		return object;
	}
}
