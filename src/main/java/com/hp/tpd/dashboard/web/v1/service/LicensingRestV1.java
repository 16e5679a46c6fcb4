/*
 * Serves two read-only JSON views of licensing data, a summary and a license list, and links each
 * view to the other. Each request picks a LicensingLogic module by the X-API-Version header and
 * passes it the base URI and the Authorization token. It then attaches a link relation to the
 * returned model and sends that model as the response body. Link names given to HypermediaUtil
 * must match the @RegisterLinkRelation values on the sibling methods, so renaming either one means
 * renaming both.
 */
package com.hp.tpd.dashboard.web.v1.service;

import com.hp.tpd.dashboard.logic.interfaces.LicensingLogic;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseDataV1;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseSummaryDataV1;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

@Path("/viewservice/licensing")
@RegisterService("licenseviewservice")
public class LicensingRestV1 extends ServerResource {

	public LicensingRestV1() throws LogicModuleNotFoundException {
		super();
	}

	/**
	 * Gets the logic module for this resource. This allows us to filter by API version.
	 *
	 * @param serverVersion the API version provided at the server level.
	 * @return Logic module for this resource.
	 * @throws BaseException if the logic module cannot be looked up.
	 */
	private LicensingLogic getLogicModule(final String serverVersion) throws BaseException {
		// Looks the module up again on every request, since this class caches nothing; a lookup
		// failure propagates as BaseException.
		return getLogicModule(serverVersion, LicensingLogic.class);
	}

	@Path("/summary")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("summary")
	public Response getSummaryData(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken, @Context final UriInfo uriInfo) throws BaseException {

		final LicenseSummaryDataV1 object =
				getLogicModule(serverVersion).getSummaryData(uriInfo.getBaseUri(), sessionToken);
		// Adds a link to the "licenses" relation, registered by getLicenses below, so a client can
		// move from the summary to the full list.
		HypermediaUtil.addLinkRelation("dashboard", "licenseviewservice", "licenses", uriInfo, object);

		final ObjectRepresentation<LicenseSummaryDataV1> response =
				new ObjectRepresentation<LicenseSummaryDataV1>(object, uriInfo);
		// The body is the model taken back out of the ObjectRepresentation, passed through the
		// inherited okResponse.
		return this.okResponse(response.getObject());
	}

	@Path("/licenses")
	@GET
	@Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
	@RegisterLinkRelation("licenses")
	public Response getLicenses(@HeaderParam("X-API-Version") final String serverVersion,
			@HeaderParam("Authorization") final String sessionToken,
			@QueryParam("selectedSystems") final String selectedSystems, @Context final UriInfo uriInfo) throws BaseException {

		// selectedSystems is passed to the logic as the raw query string, or null when the
		// parameter is absent.
		final LicenseDataV1 object =
				getLogicModule(serverVersion).getLicenseData(uriInfo.getBaseUri(), sessionToken, selectedSystems);
		// Links back to the "summary" relation, which closes the two-way navigation between the
		// views.
		HypermediaUtil.addLinkRelation("dashboard", "licenseviewservice", "summary", uriInfo, object);

		final ObjectRepresentation<LicenseDataV1> response =
				new ObjectRepresentation<LicenseDataV1>(object, uriInfo);
		return this.okResponse(response.getObject());
	}
}
