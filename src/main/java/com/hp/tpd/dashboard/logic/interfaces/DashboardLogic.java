package com.hp.tpd.dashboard.logic.interfaces;

import com.hp.tpd.dashboard.util.ViewsUtils;
import com.hp.tpd.dashboard.web.v1.model.dashboard.CapacityDashboardV1;
import com.hp.tpd.dashboard.web.v1.model.dashboard.DashboardV1;
import com.hp.tpd.dashboard.web.v1.model.dashboard.OrionDashboardV1;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Logic of the dashboard and its saved views.
 */
public interface DashboardLogic {

	/** Capacity of the selected systems. */
	CapacityDashboardV1 getCapacityData(UriInfo uriInfo, String sessionToken, String cookie, String acceptLanguages)
			throws BaseException;

	/** A view with the top hosts and volumes of its systems. */
	DashboardV1 getDashboardData(UriInfo uriInfo, String sessionToken, String cookie, String acceptLanguages,
			String viewId) throws BaseException;

	/** Capacity and top hosts of the first accessible system. */
	OrionDashboardV1 getOrionData(URI baseUri, String sessionToken, CapacityUnit capacityUnit, String cookie,
			String acceptLanguages) throws BaseException;

	/** Saves a new view. */
	Response createView(ViewsUtils.CustomView view, UriInfo uriInfo, String sessionToken) throws BaseException;

	/** Deletes views. */
	Response deleteViews(List<String> uids, UriInfo uriInfo, String sessionToken) throws BaseException;

	/** Replaces a view. */
	Response saveView(String viewId, PreferenceWrapperV1 preference, UriInfo uriInfo, String sessionToken) throws BaseException;
}
