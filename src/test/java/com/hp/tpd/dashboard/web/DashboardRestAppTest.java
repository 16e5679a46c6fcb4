/*
 * Drives the dashboard component's REST resources through RESTEasy's mock dispatcher and checks
 * the JSON replies against fixed session and array data. The static block builds one dispatcher
 * shared by all tests. request builds a JSON request with an optional token and body; send
 * dispatches it, asserts the status and parses the reply. The view test chains its calls: the uid
 * returned on creation is then read, saved, listed and deleted, so those steps must keep their
 * order.
 */
package com.hp.tpd.dashboard.web;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.foundation.intercomm.ListCommunicator;

import javax.ws.rs.Path;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;
import org.reflections.Reflections;

/**
 * The component in RESTEasy's in-memory dispatcher.
 */
public class DashboardRestAppTest {

	/**
	 * A token the session data accepts; the 401 check sends none, and the viewer check sends a
	 * different one.
	 */
	private static final String ADMIN = "admin-token";
	private static final String OVERVIEW = "/viewservice/overview/";
	private static final String MAIN = "/dashboard/main/";
	/**
	 * Resources are created per request, but static stores such as ListCommunicator's lists
	 * persist from test to test.
	 */
	private static final Dispatcher DISPATCHER = MockDispatcherFactory.createDispatcher();

	static {
		new DashboardRestApp();
		// Every @Path and @Provider class under the web package is registered, so new resources
		// are picked up without editing this block.
		final Reflections reflections = new Reflections("com.hp.tpd.dashboard.web");
		reflections.getTypesAnnotatedWith(Path.class).forEach(DISPATCHER.getRegistry()::addPerRequestResource);
		reflections.getTypesAnnotatedWith(Provider.class).forEach(DISPATCHER.getProviderFactory()::registerProvider);
		// ListCommunicator is outside the scanned package, so it is added by hand to serve POST
		// /lists.
		DISPATCHER.getRegistry().addPerRequestResource(ListCommunicator.class);
	}

	private static MockHttpRequest request(final String method, final String uri, final String token, final String body)
			throws Exception {
		final MockHttpRequest request = MockHttpRequest.create(method, uri).contentType("application/json");
		if (token != null) {
			// When the token is null the header is left off entirely, which is how the 401 path is
			// reached.
			request.header("Authorization", token);
		}
		// A null body sends no content at all, rather than an empty string.
		return body == null ? request : request.content(body.getBytes());
	}

	private static JsonNode send(final MockHttpRequest request, final int status) throws Exception {
		final MockHttpResponse response = new MockHttpResponse();
		DISPATCHER.invoke(request, response);
		final String body = response.getContentAsString();
		// The body is the assertion message, so a wrong status prints the server's error reply.
		assertEquals(body, status, response.getStatus());
		// An empty reply yields null rather than a parse error, so callers dereference the result
		// only where content is expected.
		return body.isEmpty() ? null : new ObjectMapper().readTree(body);
	}

	private static JsonNode get(final String uri, final int status) throws Exception {
		return send(request("GET", uri, ADMIN, null), status);
	}

	private static String view(final String name) {
		// The preference value is itself a JSON string, hence the double escaping; it names two
		// systems.
		return "{\"value\":\"{\\\"name\\\":\\\"" + name + "\\\",\\\"systems\\\":[\\\"2FF70002AC000001\\\",\\\"2FF70002AC000003\\\"]}\"}";
	}

	@Test
	public void frameworkErrorPaths() throws Exception {
		final String uri = OVERVIEW + "performance2";
		assertEquals("Dashboard", send(request("GET", uri, null, null), 401).get("component").getTextValue());
		// An X-API-Version for which no OverviewLogic module exists gives 404.
		assertEquals("No logic module OverviewLogic for API version 2",
				send(request("GET", uri, ADMIN, null).header("X-API-Version", "2"), 404).get("message").getTextValue());
		get("/viewservice/nothing", 404);
	}

	@Test
	public void licensingSummaryAndLicenses() throws Exception {
		final JsonNode summary = get("/viewservice/licensing/summary", 200);
		// Values are joined into one string so that a failure shows them all at once.
		assertEquals("2 3 1 /dashboard/REST/viewservice/licensing/licenses", summary.get("systems") + " "
				+ summary.get("licenses") + " " + summary.get("expired") + " " + summary.findValue("href").getTextValue());
		final JsonNode licenses = get("/viewservice/licensing/licenses?selectedSystems=2FF70002AC000001,2FF70002AC000003",
				200).get("licenses");
		assertEquals("2 true", licenses.size() + " " + licenses.get(1).get("expired"));
	}

	@Test
	public void overviewHealthAndState() throws Exception {
		assertEquals("array-b", get(OVERVIEW + "health?selectedSystems=2FF70002AC000002,2FF70002AC000001", 200)
				.get("systemsByState").get("DEGRADED").get(0).getTextValue());
		// By default only selected systems count, here just array-a. With filterBySelected=false
		// all accessible systems count, and the worst state is DEGRADED.
		assertEquals("{\"array-a\":\"NORMAL\"}", get(OVERVIEW + "state", 200).get("systems").toString());
		assertEquals("DEGRADED", get(OVERVIEW + "state?filterBySelected=false", 200).get("state").getTextValue());
	}

	@Test
	public void overviewCapacityInUserUnitAtRaidLevel() throws Exception {
		final JsonNode gib = get(OVERVIEW + "capacity?raidLevel=RAID_FIVE", 200);
		// Default unit is GiB: total 1024, free (1024 − 512) × 0.75 = 384, growth 8.
		assertEquals("1024.0 384.0 8.0", gib.get("total") + " " + gib.get("free") + " " + gib.get("growth"));
		final JsonNode tib = send(request("GET", OVERVIEW + "capacity?timePeriod=ONE_HOUR", ADMIN, null)
				.cookie("dataformat-capacitydisplay-volumes", "TiB"), 200);
		// The cookie switches the unit to TiB: 1024 GiB becomes 1.0, and one hour's growth of 2
		// GiB becomes 2 / 1024 = 0.001953125.
		assertEquals("1.0 0.001953125", tib.get("total") + " " + tib.get("growth"));
		get(OVERVIEW + "capacity?raidLevel=RAID_TEN", 400);
		// One menu entry per RAID_FACTORS key.
		assertEquals(4, get(OVERVIEW + "capacity/menu", 200).get("raidLevels").size());
	}

	@Test
	public void overviewPerformance() throws Exception {
		assertEquals(3000, get(OVERVIEW + "performance", 200).findValue("bandwidth").getIntValue());
		final JsonNode newest = get(OVERVIEW + "performance2", 200);
		assertEquals("[1000.0] [4000.0] [1.5]",
				newest.findValues("iops") + " " + newest.findValues("bandwidth") + " " + newest.findValues("serviceTime"));
		assertEquals("[{\"systemWWN\":\"2FF70002AC000001\",\"systemName\":\"array-a\"}]",
				get(OVERVIEW + "placeholder", 200).get("systems").toString());
		assertEquals("array-a", get(OVERVIEW + "performance/menu", 200).get("systems").get(0).getTextValue());
	}

	@Test
	public void dashboardViewIsCreatedReadSavedAndDeleted() throws Exception {
		final String uid = send(request("POST", MAIN + "new", ADMIN, view("Mine")), 201).get("uid").getTextValue();
		final JsonNode hosts = get(MAIN + uid, 200).get("object").get("topHostPerformanceData");
		final JsonNode top = hosts.findValue("hostBandwidth");
		assertEquals("1 5 h5 /provisioning/REST/hostviewservice/host/2FF70002AC000001/h2", hosts.size() + " " + top.size()
				+ " " + top.get(4).get("hostUID").getTextValue() + " " + top.get(0).get("hostViewLink").getTextValue());
		assertEquals(uid, send(request("PUT", MAIN + uid, ADMIN, view("Renamed")), 200).get("uid").getTextValue());
		// Deleting reads its uids from a list posted to /lists first; that list's uid is passed as
		// listUid.
		final String list = send(request("POST", "/lists", ADMIN, "[\"" + uid + "\"]"), 201).get("uid").getTextValue();
		assertEquals(uid, send(request("DELETE", MAIN + uid + "?listUid=" + list, ADMIN, null), 200).get("deleted").get(0)
				.getTextValue());
		get(MAIN + uid, 404);
	}

	@Test
	public void dashboardViewErrors() throws Exception {
		send(request("POST", MAIN + "new", ADMIN, view("")), 400);
		// A value that is not JSON fails parsing and gives 500 with this error code.
		assertEquals("SharedUtil.0027",
				send(request("POST", MAIN + "new", ADMIN, "{\"value\":\"x\"}"), 500).get("code").getTextValue());
		send(request("DELETE", MAIN + "x", ADMIN, null), 400);
		send(request("PUT", MAIN + "x", ADMIN, view("Other")), 404);
	}

	@Test
	public void dashboardCapacityAndOrionDialogLinksByOperations() throws Exception {
		// 524288 MiB is 512 GiB.
		assertEquals(524288, get("/dashboard/capacity", 200).findValue("freeMiB").getIntValue());
		assertEquals(3, get("/dashboard/oriondashboard", 200).get("object").get("links").size());
		final JsonNode viewer = send(request("GET", "/dashboard/oriondashboard", "viewer-token", null), 200).get("object");
		// The viewer token sees array-c with 512.0 total, and its reply has no links at all.
		assertEquals("array-c 512.0 null", viewer.get("system").getTextValue() + " " + viewer.get("total") + " "
				+ viewer.get("links"));
	}
}
