package com.hp.tpd.dashboard.web;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.foundation.intercomm.ListCommunicator;

import java.nio.charset.StandardCharsets;

import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.reflections.Reflections;

/**
 * Joins the component in RESTEasy's in-memory dispatcher as the servlet initializer does, and sends requests to it.
 */
final class DispatcherHelper {

	static final String ADMIN = "admin-token";

	static final String VIEWER = "viewer-token";

	static final String ARRAY_A = "2FF70002AC000001";

	private static Dispatcher dispatcher;

	private DispatcherHelper() {
	}

	private static synchronized Dispatcher dispatcher() {
		if (dispatcher == null) {
			dispatcher = MockDispatcherFactory.createDispatcher();
			new DashboardRestApp();
			final Reflections reflections = new Reflections("com.hp.tpd.dashboard.web");
			reflections.getTypesAnnotatedWith(Path.class).forEach(dispatcher.getRegistry()::addPerRequestResource);
			reflections.getTypesAnnotatedWith(Provider.class).forEach(dispatcher.getProviderFactory()::registerProvider);
			dispatcher.getRegistry().addPerRequestResource(ListCommunicator.class);
		}
		return dispatcher;
	}

	static MockHttpRequest request(final String method, final String uri, final String token, final String body)
			throws Exception {
		final MockHttpRequest request = MockHttpRequest.create(method, uri).contentType(MediaType.APPLICATION_JSON);
		if (token != null) {
			request.header("Authorization", token);
		}
		return body == null ? request : request.content(body.getBytes(StandardCharsets.UTF_8));
	}

	/** Sends a request, checks its status and gives its JSON body (null when empty). */
	static JsonNode send(final MockHttpRequest request, final int status) throws Exception {
		final MockHttpResponse response = new MockHttpResponse();
		dispatcher().invoke(request, response);
		assertEquals(response.getContentAsString(), status, response.getStatus());
		return response.getOutput().length == 0 ? null : new ObjectMapper().readTree(response.getContentAsString());
	}

	static JsonNode get(final String uri, final String token, final int status) throws Exception {
		return send(request("GET", uri, token, null), status);
	}
}
