/*
 * Supplies a single Jackson ObjectMapper to the JAX-RS runtime for JSON output; the mapper is
 * built once, when the resolver is constructed, by WebUtil.
 */
package com.hp.tpd.dashboard.web;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * This class resolves the Jackson object mapper used for all RESTful communications.
 */
@Provider
@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
public class DashboardContextResolver implements ContextResolver<ObjectMapper> {

	private ObjectMapper objectMapper = null;

	public DashboardContextResolver() {
		objectMapper = WebUtil.initResolverObjectMapper();
	}

	@Override
	public ObjectMapper getContext(Class<?> type) {
		// The type argument is ignored, so every class is serialized with the same mapper
		// instance.
		return objectMapper;
	}
}
