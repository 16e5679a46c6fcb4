/*
 * Exception mapper turning a BaseException into a JSON response with the exception's status, and a
 * body carrying the component fixed at construction plus the exception's status, message, code and
 * args.
 */
package com.hp.tpd.share.resteasy.handlers;

import com.hp.tpd.share.BaseException;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

/**
 * Maps a BaseException to its status.
 */
public class BaseExceptionHandler implements ExceptionMapper<BaseException> {

	private final String component;

	public BaseExceptionHandler(final String component) {
		this.component = component;
	}

	@Override
	public Response toResponse(final BaseException exception) {
		// LinkedHashMap keeps insertion order, so the JSON fields appear in this order.
		final Map<String, Object> body = new LinkedHashMap<>();
		body.put("component", component);
		body.put("status", exception.getStatus());
		body.put("message", exception.getMessage());
		body.put("code", exception.getCode());
		body.put("args", exception.getArgs());
		return Response.status(exception.getStatus()).type("application/json").entity(body).build();
	}
}
