/*
 * Base of the REST resources: gives them shared response helpers and a cache of logic modules.
 * getLogicModule finds each interface's implementation through ServiceLoader and keeps it in a
 * static map. Every later request for the same interface then gets the same instance.
 */
package com.hp.tpd.share;

import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.core.Response;

/**
 * Base of the RESTful resources.
 */
public class ServerResource {

	private static final Map<Class<?>, Object> LOGIC_MODULES = new ConcurrentHashMap<>();

	/** Gets the logic module of API version 1 that ServiceLoader finds, made once. */
	public static <T> T getLogicModule(final String apiVersion, final Class<T> type) throws LogicModuleNotFoundException {
		// Only version 1 is served: null, 1 and 1.x match, while 10 or 2 fall through to the
		// exception.
		if (apiVersion == null || apiVersion.matches("1(\\..*)?")) {
			// When ServiceLoader finds nothing, the function returns null and computeIfAbsent
			// records no entry, so a later call searches again.
			final Object module = LOGIC_MODULES.computeIfAbsent(type, key -> {
				final Iterator<?> modules = ServiceLoader.load(key).iterator();
				return modules.hasNext() ? modules.next() : null;
			});
			if (module != null) {
				return type.cast(module);
			}
		}
		// Reached for an unsupported version and for a type with no provider; the exception
		// carries status 404.
		throw new LogicModuleNotFoundException("No logic module " + type.getSimpleName() + " for API version " + apiVersion);
	}

	/** Answers 200 with the entity. */
	public Response okResponse(final Object entity) {
		return Response.ok(entity).build();
	}

	/** Answers 204. */
	public Response noContentResponse() {
		return Response.noContent().build();
	}

	/** Copies a response. */
	public Response fromResponse(final Response response) {
		return Response.fromResponse(response).build();
	}
}
