package com.hp.tpd.dashboard.web;

import static com.hp.tpd.dashboard.web.DispatcherHelper.ADMIN;
import static com.hp.tpd.dashboard.web.DispatcherHelper.get;
import static com.hp.tpd.dashboard.web.DispatcherHelper.request;
import static com.hp.tpd.dashboard.web.DispatcherHelper.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;

/**
 * The framework's error paths as the component joins it.
 */
public class DashboardRestAppTest {

	@Test
	public void missingOrUnknownTokenAnswers401() throws Exception {
		final JsonNode error = get("/viewservice/overview/performance2", null, 401);
		assertEquals("Dashboard", error.get("component").getTextValue());
		assertEquals(401, error.get("status").getIntValue());
		get("/viewservice/overview/performance2", "no-such-token", 401);
	}

	@Test
	public void otherApiVersionAnswers404FromLogicLookup() throws Exception {
		final JsonNode error =
				send(request("GET", "/viewservice/overview/performance2", ADMIN, null).header("X-API-Version", "2"), 404);
		assertTrue(error.get("message").getTextValue().contains("OverviewLogic"));
	}

	@Test
	public void unknownPathAnswers404() throws Exception {
		get("/viewservice/nothing", ADMIN, 404);
	}
}
