package com.hp.tpd.share.converters;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAnySetter;

/**
 * The properties of a JSON request body, converted on demand to the type they stand for.
 */
public class JsonActionParameters<T> {

	private final Map<String, Object> parameters = new HashMap<>();

	/** Sets a property of the body. */
	@JsonAnySetter
	public void setParameter(final String name, final Object value) {
		parameters.put(name, value);
	}

	/** Maps the body onto a type. */
	public T convert(final Class<T> type) {
		return WebUtil.initResolverObjectMapper().convertValue(parameters, type);
	}
}
