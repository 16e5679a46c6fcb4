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
 * Stand-in for the SSMC session service (sign-in is not rebuilt): the sessions of stubs/ssmc.json, keyed by
 * the token that clients send as Authorization.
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

	private SessionCommunicator() {
	}

	/** Gets the session of a token: 401 when the token is missing or unknown. */
	public static SessionContext getSessionContext(final URI uri, final String sessionToken) throws BaseException {
		final SessionContext context = sessionToken == null ? null : SESSIONS.get(sessionToken);
		if (context == null) {
			throw new BaseException("The session token is missing or unknown.", 401);
		}
		return context;
	}

	/** Gets the WWNs of the session's accessible systems. */
	public static List<String> getAccessibleSystems(final URI uri, final String sessionToken) throws BaseException {
		return getSessionContext(uri, sessionToken).systems;
	}

	/** Gets the WWNs of the session's accessible systems, or only its selected ones. */
	public static List<String> getAccessibleSystems(final URI uri, final String sessionToken,
			final boolean selectedOnly) throws BaseException {
		final SessionContext context = getSessionContext(uri, sessionToken);
		return selectedOnly ? context.systems.stream().filter(context.selected::contains).collect(Collectors.toList())
				: context.systems;
	}

	/** Gets the accessible systems when the session holds the operation, else none. */
	public static List<String> getAuthorizedSystems(final URI uri, final String sessionToken,
			final TPDOperation operation) throws BaseException {
		return isOperationAuthorized(uri, sessionToken, operation) ? getAccessibleSystems(uri, sessionToken)
				: Collections.emptyList();
	}

	/** Tells whether the session holds an operation. */
	public static boolean isOperationAuthorized(final URI uri, final String sessionToken,
			final TPDOperation operation) throws BaseException {
		return getSessionContext(uri, sessionToken).operations.contains(operation);
	}
}
