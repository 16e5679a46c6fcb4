package com.hp.tpd.share.resteasy.handlers;

import com.hp.tpd.share.BaseException;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Maps a BaseException to its status with the body {component, status, message, code, args}.
 */
public class BaseExceptionHandler implements ExceptionMapper<BaseException> {

	private final String component;

	/** Creates the handler of a component. */
	public BaseExceptionHandler(final String component) {
		this.component = component;
	}

	@Override
	public Response toResponse(final BaseException exception) {
		return errorResponse(component, exception.getStatus(), exception.getMessage(), exception.getCode(),
				exception.getArgs());
	}

	static Response errorResponse(final String component, final int status, final String message, final String code,
			final String[] args) {
		final Map<String, Object> body = new LinkedHashMap<>();
		body.put("component", component);
		body.put("status", status);
		body.put("message", message);
		body.put("code", code);
		body.put("args", args);
		return Response.status(status).type(MediaType.APPLICATION_JSON_TYPE).entity(body).build();
	}
}
