/*
 * Maps any RuntimeException: a WebApplicationException keeps its own response, and all others
 * become a 500 JSON error built by a BaseExceptionHandler for the same component.
 */
package com.hp.tpd.share.resteasy.handlers;

import com.hp.tpd.share.BaseException;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Maps runtime exceptions to 500; a WebApplicationException keeps its response.
 */
public class BaseRuntimeExceptionHandler implements ExceptionMapper<RuntimeException> {

	private final BaseExceptionHandler handler;

	public BaseRuntimeExceptionHandler(final String component) {
		handler = new BaseExceptionHandler(component);
	}

	@Override
	public Response toResponse(final RuntimeException exception) {
		if (exception instanceof WebApplicationException) {
			return ((WebApplicationException) exception).getResponse();
		}
		// toString() supplies the class name plus any message as the error text.
		return handler.toResponse(new BaseException(exception.toString(), 500));
	}
}
