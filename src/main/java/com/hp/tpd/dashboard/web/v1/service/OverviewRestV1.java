/*
 * Serves the dashboard overview panels (health, state, capacity, performance and their menus) as
 * JSON. Each endpoint resolves an OverviewLogic module by the X-API-Version header and passes it
 * the Authorization token and request context. It then returns the logic's model through the
 * inherited okResponse. The system scope comes either from the selectedSystems query string or,
 * for the performance2 and placeholder endpoints, from the session's stored selection. The
 * capacity and performance panels carry a link to their menu endpoints, whose relation names must
 * stay equal to the menu methods' @RegisterLinkRelation values.
 */
package com.hp.tpd.dashboard.web.v1.service;

import com.hp.tpd.dashboard.logic.interfaces.OverviewLogic;
import com.hp.tpd.dashboard.web.v1.model.overview.capacity.CapacityPanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.capacity.CapacityPanelMenuV1;
import com.hp.tpd.dashboard.web.v1.model.overview.capacity.DisplayOptionMenuEnum;
import com.hp.tpd.dashboard.web.v1.model.overview.health.HealthPanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelMenuV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.ServiceTimeMenuEnum;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.SystemsTypeMenuEnum;
import com.hp.tpd.dashboard.web.v1.model.overview.state.StateV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.Performance2DataWrapperV1;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.Set;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * This class provides RESTful services for the overview panels.
 */
@Path("/viewservice/overview")
@RegisterService("overviewviewservice")
public class OverviewRestV1 extends ServerResource {

	public OverviewRestV1() throws LogicModuleNotFoundException {
		super();
	}

	/**
	 * Gets the logic module for this resource. This allows us to filter by API version.
	 *
	 * @param serverVersion the API version provided at the server level.
	 * @return Logic module for this resource.
	 * @throws BaseException if the logic module cannot be looked up.
	 */
	private OverviewLogic getLogicModule(final String serverVersion) throws BaseException {
		// Runs on every call, so each endpoint can be served by a different module when the
		// version header differs.
		return getLogicModule(serverVersion, OverviewLogic.class);
	}

	@Path("/health")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("health")
	public Response getHealthPanelData(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems, @Context final UriInfo uriInfo) throws BaseException {

		// Unlike capacity and performance, this panel gets no menu link; the logic receives only
		// the base URI, token and raw selection string.
		final HealthPanelDataV1 object =
				getLogicModule(serverVersion).getHealthPanel(uriInfo.getBaseUri(), sessionToken, selectedSystems);

		final ObjectRepresentation<HealthPanelDataV1> response =
				new ObjectRepresentation<HealthPanelDataV1>(object, uriInfo);
		return this.okResponse(response.getObject());
	}

	/**
	 * Registers the same "health" relation name as getHealthPanelData, so both endpoints are
	 * published under one relation.
	 */
	@Path("/state")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("health")
	public Response getHealthPortalData(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("filterBySelected") @DefaultValue("true") final Boolean filterBySelected, @Context final UriInfo uriInfo)
			throws BaseException {

		// The full UriInfo is passed here rather than the base URI. The Boolean is parsed the
		// JAX-RS way through Boolean.valueOf, so "TRUE" gives true while "yes" or "1" gives false;
		// an absent parameter defaults to true.
		final StateV1 object = getLogicModule(serverVersion).getStateData(uriInfo, sessionToken, filterBySelected);

		final ObjectRepresentation<StateV1> response =
				new ObjectRepresentation<StateV1>(object, uriInfo);
		return this.okResponse(response.getObject());
	}

	@Path("/capacity")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("capacity")
	public Response getCapacityPanelData(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems,
			@QueryParam("datasetType") @DefaultValue("CAP_OVERVIEW") final DisplayOptionMenuEnum datasetType,
			@QueryParam("raidLevel") @DefaultValue("RAID_ZERO") final String raidLevel,
			@QueryParam("timePeriod") @DefaultValue("ONE_DAY") final TimeRange timePeriod, @Context final UriInfo uriInfo)
			throws BaseException {

		// The unit comes from the user's preferences under the
		// "dataformat-capacitydisplay-volumes" key, with GiB as the fallback, so two users calling
		// with the same query can get figures in different units.
		final CapacityUnit capacityUnit =
				UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-volumes",
						CapacityUnit.GiB);

		// Missing query parameters fall back to CAP_OVERVIEW, RAID_ZERO and ONE_DAY before the
		// call. raidLevel stays a free string, while datasetType and timePeriod are converted by
		// the runtime before this method runs.
		final CapacityPanelDataV1 object =
				getLogicModule(serverVersion).getCapacityPanel(uriInfo.getBaseUri(), sessionToken, selectedSystems,
						datasetType, raidLevel, timePeriod, capacityUnit);
		// Points the panel at the "capacitymenu" relation registered by getCapacityPanelMenu, so
		// the client can fetch the menu options for this panel.
		HypermediaUtil.addLinkRelation("dashboard", "overviewviewservice", "capacitymenu", uriInfo, object);

		final ObjectRepresentation<CapacityPanelDataV1> response =
				new ObjectRepresentation<>(object, uriInfo);

		return this.okResponse(response.getObject());
	}

	@Path("/capacity/menu")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("capacitymenu")
	public Response getCapacityPanelMenu(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems, @Context final UriInfo uriInfo) throws BaseException {

		final CapacityPanelMenuV1 object =
				getLogicModule(serverVersion).getCapacityPanelMenu(uriInfo.getBaseUri(), sessionToken, selectedSystems);
		final ObjectRepresentation<CapacityPanelMenuV1> response = new ObjectRepresentation<CapacityPanelMenuV1>(object, uriInfo);
		return this.okResponse(response.getObject());
	}

	/**
	 * Delegates to the inherited implementation unchanged.
	 */
	@Override
	public Response fromResponse(final Response response) {
		return super.fromResponse(response);
	}

	/**
	 * This endpoint names its time query parameter "timeRange", while the capacity endpoint uses
	 * "timePeriod". A client sending the wrong name gets the default value: ONE_HOUR here and
	 * ONE_DAY for capacity.
	 */
	@Path("/performance")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("performance")
	public Response getPerformancePanelData(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems,
			@QueryParam("systemType") @DefaultValue("SYSTEMS_HISTORICAL") final SystemsTypeMenuEnum systems,
			@QueryParam("serviceTime") @DefaultValue("BANDWIDTH") final ServiceTimeMenuEnum serviceTime,
			@QueryParam("timeRange") @DefaultValue("ONE_HOUR") final TimeRange timePeriod, @Context final UriInfo uriInfo)
			throws BaseException {

		final PerformancePanelDataV1 object =
				getLogicModule(serverVersion).getPerformancePanel(uriInfo.getBaseUri(), sessionToken, selectedSystems, systems,
						serviceTime, timePeriod);
		// Links to the "performancemenu" relation, which getPerformancePanelMenu registers.
		HypermediaUtil.addLinkRelation("dashboard", "overviewviewservice", "performancemenu", uriInfo, object);

		final ObjectRepresentation<PerformancePanelDataV1> response =
				new ObjectRepresentation<PerformancePanelDataV1>(object, uriInfo);
		return this.okResponse(response.getObject());
	}

	/**
	 * Shares the "performance" relation name with getPerformancePanelData and
	 * getPerformancePanelData3, and takes no selectedSystems query parameter.
	 */
	@Path("/performance2")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("performance")
	public Response getPerformancePanelData2(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken, @Context final UriInfo uriInfo) throws BaseException {

		// The systems come from the session context looked up by request URI and token, so the
		// result follows whatever selection is currently stored for the session rather than
		// anything in the query.
		final Set<String> systemNames =
				SessionCommunicator.getSessionContext(uriInfo.getRequestUri(), sessionToken).getSelectedSystems();

		// The logic receives the whole UriInfo and the resolved set of system names instead of a
		// raw string.
		final Performance2DataWrapperV1 object = getLogicModule(serverVersion).getPerformancePanel2(uriInfo, sessionToken, systemNames);

		final ObjectRepresentation<Performance2DataWrapperV1> response = new ObjectRepresentation<Performance2DataWrapperV1>(object,
				uriInfo);
		return this.okResponse(response.getObject());
	}

	/**
	 * Follows the same flow as performance2 but calls getPerformancePanel3; both return a
	 * Performance2DataWrapperV1.
	 */
	@Path("/placeholder")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("performance")
	public Response getPerformancePanelData3(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken, @Context final UriInfo uriInfo) throws BaseException {

		// Resolves the selection from the session in the same way as performance2, so both
		// endpoints cover the same systems for a given session.
		final Set<String> systemNames =
				SessionCommunicator.getSessionContext(uriInfo.getRequestUri(), sessionToken).getSelectedSystems();

		final Performance2DataWrapperV1 object = getLogicModule(serverVersion).getPerformancePanel3(uriInfo, sessionToken, systemNames);

		final ObjectRepresentation<Performance2DataWrapperV1> response = new ObjectRepresentation<Performance2DataWrapperV1>(object,
				uriInfo);
		return this.okResponse(response.getObject());
	}

	@Path("/performance/menu")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("performancemenu")
	public Response getPerformancePanelMenu(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems, @Context final UriInfo uriInfo) throws BaseException {

		// The menu is built from the base URI, token and raw selection string; no link is
		// attached, so the link runs only from the panel to the menu.
		final PerformancePanelMenuV1 object =
				getLogicModule(serverVersion).getPerformancePanelMenu(uriInfo.getBaseUri(), sessionToken, selectedSystems);
		final ObjectRepresentation<PerformancePanelMenuV1> response =
				new ObjectRepresentation<PerformancePanelMenuV1>(object, uriInfo);
		return this.okResponse(response.getObject());

	}
}
