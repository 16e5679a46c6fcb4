/*
 * Builds a Jackson mapper that maps fields of any visibility, not getters or setters, omits null
 * values when writing and ignores unknown properties when reading.
 */
package com.hp.tpd.share.web.wrappers.util;

import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * Web utilities.
 */
public final class WebUtil {

	/** Makes the JSON mapper. */
	public static ObjectMapper initResolverObjectMapper() {
		final ObjectMapper mapper = new ObjectMapper();
		// All accessors are hidden first, so only the field rule below turns detection back on.
		mapper.setVisibility(JsonMethod.ALL, Visibility.NONE);
		mapper.setVisibility(JsonMethod.FIELD, Visibility.ANY);
		mapper.setSerializationInclusion(Inclusion.NON_NULL);
		return mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}
}
