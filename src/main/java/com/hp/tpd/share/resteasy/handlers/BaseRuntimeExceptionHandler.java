package com.hp.tpd.share.resteasy.handlers;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Maps runtime exceptions to 500 in the shape of BaseExceptionHandler; a WebApplicationException keeps its
 * own response.
 */
public class BaseRuntimeExceptionHandler implements ExceptionMapper<RuntimeException> {

	private static final Logger LOGGER = Logger.getLogger(BaseRuntimeExceptionHandler.class.getName());

	private final String component;

	/** Creates the handler of a component. */
	public BaseRuntimeExceptionHandler(final String component) {
		this.component = component;
	}

	@Override
	public Response toResponse(final RuntimeException exception) {
		if (exception instanceof WebApplicationException) {
			return ((WebApplicationException) exception).getResponse();
		}
		LOGGER.log(Level.SEVERE, "Request failed", exception);
		return BaseExceptionHandler.errorResponse(component, 500, exception.toString(), null, null);
	}
}
