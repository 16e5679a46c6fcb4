package com.hp.tpd.share.converters;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.util.HashMap;

/**
 * The properties of a JSON request body.
 */
public class JsonActionParameters<T> extends HashMap<String, Object> {

	/** Maps the body onto a type. */
	public T convert(final Class<T> type) {
		return WebUtil.initResolverObjectMapper().convertValue(this, type);
	}
}
