package com.hp.tpd.foundation.intercomm;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.WebUtil;
import com.tpd.inform.api.TPDOperation;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * Stand-in for the SSMC session service (sign-in is not rebuilt): the sessions of stubs/ssmc.json.
 */
public final class SessionCommunicator {

	private static final Map<String, SessionContext> SESSIONS;

	static {
		final ObjectMapper mapper = WebUtil.initResolverObjectMapper();
		try {
			SESSIONS = mapper.readValue(mapper.readTree(new File("stubs/ssmc.json")).get("sessions"),
					new TypeReference<Map<String, SessionContext>>() { });
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Gets the session of a token; 401 if unknown. */
	public static SessionContext getSessionContext(final URI uri, final String sessionToken) throws BaseException {
		final SessionContext context = SESSIONS.get(sessionToken);
		if (context == null) {
			throw new BaseException("Missing or unknown session token", 401);
		}
		return context;
	}

	/** Gets the WWNs of the accessible systems. */
	public static List<String> getAccessibleSystems(final URI uri, final String sessionToken) throws BaseException {
		return getAccessibleSystems(uri, sessionToken, false);
	}

	/** Gets the WWNs of the accessible or selected systems. */
	public static List<String> getAccessibleSystems(final URI uri, final String sessionToken,
			final boolean selectedOnly) throws BaseException {
		final SessionContext context = getSessionContext(uri, sessionToken);
		return context.systems.stream().filter(wwn -> !selectedOnly || context.selected.contains(wwn))
				.collect(Collectors.toList());
	}

	/** Gets the accessible systems if the operation is authorized. */
	public static List<String> getAuthorizedSystems(final URI uri, final String sessionToken,
			final TPDOperation operation) throws BaseException {
		return isOperationAuthorized(uri, sessionToken, operation) ? getAccessibleSystems(uri, sessionToken)
				: Collections.emptyList();
	}

	/** Tells whether the session holds the operation. */
	public static boolean isOperationAuthorized(final URI uri, final String sessionToken,
			final TPDOperation operation) throws BaseException {
		return getSessionContext(uri, sessionToken).operations.contains(operation);
	}
}
