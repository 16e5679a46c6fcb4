/*
 * Builds the dashboard, capacity and Orion summaries from the storage arrays a session may see,
 * and keeps each user's saved dashboard views. Views live in memory in a two-level map, user name
 * to view uid to view. getViews finds a user's map from the session, and getView adds a 404 when
 * the uid is missing. createView, saveView and deleteViews change that map, and getDashboardData
 * reads a view from it. Performance panels are built by getTopHosts and getPanel, which rank
 * components through getTop.
 */
package com.hp.tpd.dashboard.logic;

import com.hp.tpd.dashboard.logic.interfaces.DashboardLogic;
import com.hp.tpd.dashboard.util.ViewsUtils;
import com.hp.tpd.dashboard.util.ViewsUtils.CustomView;
import com.hp.tpd.dashboard.web.v1.model.dashboard.CapacityDashboardV1;
import com.hp.tpd.dashboard.web.v1.model.dashboard.DashboardV1;
import com.hp.tpd.dashboard.web.v1.model.dashboard.OrionDashboardV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.SystemPerformanceDataV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.TopHostPerformanceDataWrapperV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.TopVolumePerformanceDataWrapperV1;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDStorageArray.Component;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * Dashboard logic of API version 1; keeps the views of each user.
 */
public class DashboardLogicV1 implements DashboardLogic {

	/**
	 * Largest number of hosts or volumes that any top list returns.
	 */
	private static final int TOP_COUNT = 5;

	/**
	 * Held only in this instance's memory; both levels are ConcurrentHashMaps because several
	 * requests can touch the same user's views at once.
	 */
	private final Map<String, Map<String, CustomView>> views = new ConcurrentHashMap<>();

	@Override
	public CapacityDashboardV1 getCapacityData(final UriInfo uriInfo, final String sessionToken, final String cookie,
			final String acceptLanguages) throws BaseException {
		// A null selection counts as blank, so SystemUtil filters nothing and asks for the
		// accessible systems with its blank-selection flag.
		final List<TPDStorageArray> arrays = SystemUtil.getSelectedArrays(uriInfo.getBaseUri(), sessionToken, null);
		final long total = arrays.stream().mapToLong(array -> array.totalMiB).sum();
		final long used = arrays.stream().mapToLong(array -> array.usedMiB).sum();
		// Free is derived from the sums, not per array: totals of 1000 and 3000 MiB with 400 and
		// 1000 used give 4000 total, 1400 used and 2600 free.
		return new CapacityDashboardV1(arrays.size(), total, used, total - used);
	}

	@Override
	public DashboardV1 getDashboardData(final UriInfo uriInfo, final String sessionToken, final String cookie,
			final String acceptLanguages, final String viewId) throws BaseException {
		// Looked up first so that an unknown viewId fails with 404 before any array data is
		// fetched.
		final CustomView view = getView(uriInfo, sessionToken, viewId);
		// LinkedHashMaps keep the order of the view's systems; a WWN listed twice keeps its first
		// place but holds the later panel.
		final Map<String, PerformancePanelDataV1> hosts = new LinkedHashMap<>();
		final Map<String, PerformancePanelDataV1> volumes = new LinkedHashMap<>();
		final List<String> accessible = SessionCommunicator.getAccessibleSystems(uriInfo.getBaseUri(), sessionToken);
		// Unknown WWNs are dropped by getStorageArrays, and inaccessible ones are skipped below,
		// so neither gets a key in either map.
		for (final TPDStorageArray array : SystemUtil.getStorageArrays(view.getSystems())) {
			if (accessible.contains(array.wwn)) {
				hosts.put(array.wwn, getTopHosts(array));
				// The volume panel passes null for hosts, just as the host panel passes null for
				// volumes.
				volumes.put(array.wwn, getPanel(array, null, getTop(array.volumes)
						.map(volume -> new TopVolumePerformanceDataWrapperV1(array.wwn, volume.uid, volume.name, volume.kbps))
						.collect(Collectors.toList())));
			}
		}
		return new DashboardV1(view, hosts, volumes);
	}

	@Override
	public OrionDashboardV1 getOrionData(final URI baseUri, final String sessionToken, final CapacityUnit capacityUnit,
			final String cookie, final String acceptLanguages) throws BaseException {
		// Takes the first system in the order the session lists them; other accessible systems are
		// ignored.
		final TPDStorageArray array = SystemUtil.getStorageArray(
				SessionCommunicator.getAccessibleSystems(baseUri, sessionToken).stream().findFirst().orElse(null));
		if (array == null) {
			throw new BaseException("No system is accessible.", 404);
		}
		// capacityUnit must not be null, since fromMiB is called on it; free is converted from
		// total minus used in MiB.
		return new OrionDashboardV1(array.name, capacityUnit, capacityUnit.fromMiB(array.totalMiB),
				capacityUnit.fromMiB(array.usedMiB), capacityUnit.fromMiB(array.totalMiB - array.usedMiB), getTopHosts(array));
	}

	@Override
	public Response createView(final CustomView view, final UriInfo uriInfo, final String sessionToken) throws BaseException {
		// A random uid replaces any uid the client sent, so two creates never share a key.
		final String uid = UUID.randomUUID().toString();
		view.setUid(uid);
		getViews(uriInfo, sessionToken).put(uid, view);
		return Response.status(201).entity(view).build();
	}

	@Override
	public Response deleteViews(final List<String> uids, final UriInfo uriInfo, final String sessionToken) throws BaseException {
		final Map<String, CustomView> userViews = getViews(uriInfo, sessionToken);
		// Only uids that were actually removed are listed: with [a, b, a] where only a exists, the
		// answer is {"deleted": [a]}, since the second remove of a returns null.
		return Response.ok(Collections.singletonMap("deleted",
				uids.stream().filter(uid -> userViews.remove(uid) != null).collect(Collectors.toList()))).build();
	}

	@Override
	public Response saveView(final String viewId, final PreferenceWrapperV1 preference, final UriInfo uriInfo,
			final String sessionToken) throws BaseException {
		// Fails with 404 for an unknown uid, so saving can only replace an existing view and never
		// creates one.
		getView(uriInfo, sessionToken, viewId);
		final CustomView view;
		try {
			view = ViewsUtils.getViewFromJson(preference.getValue());
		} catch (final IOException e) {
			throw new BaseException(500, e).setExtendedErrorMessage("SharedUtil.0027");
		}
		// The path's uid wins over any uid inside the JSON, keeping the map key and the view's uid
		// equal.
		view.setUid(viewId);
		getViews(uriInfo, sessionToken).put(viewId, view);
		return Response.ok(view).build();
	}

	private Map<String, CustomView> getViews(final UriInfo uriInfo, final String sessionToken) throws BaseException {
		// The session lookup can throw, and a user's first call creates that user's empty map.
		return views.computeIfAbsent(SessionCommunicator.getSessionContext(uriInfo.getBaseUri(), sessionToken).user,
				user -> new ConcurrentHashMap<>());
	}

	private CustomView getView(final UriInfo uriInfo, final String sessionToken, final String viewId) throws BaseException {
		final CustomView view = getViews(uriInfo, sessionToken).get(viewId);
		if (view == null) {
			throw new BaseException("No view " + viewId, 404);
		}
		return view;
	}

	private static PerformancePanelDataV1 getTopHosts(final TPDStorageArray array) {
		return getPanel(array, getTop(array.hosts)
				.map(host -> new TopHostPerformanceDataWrapperV1(array.wwn, host.uid, host.name, host.kbps))
				.collect(Collectors.toList()), null);
	}

	/**
	 * Builds a panel with a single system entry whose iops, bandwidth and service time are left
	 * null; the caller fills in either hosts or volumes.
	 */
	private static PerformancePanelDataV1 getPanel(final TPDStorageArray array,
			final List<TopHostPerformanceDataWrapperV1> hosts, final List<TopVolumePerformanceDataWrapperV1> volumes) {
		return new PerformancePanelDataV1(Collections.singletonList(
				new SystemPerformanceDataV1(array.wwn, array.name, null, null, null, hosts, volumes)));
	}

	private static Stream<Component> getTop(final List<Component> components) {
		// Negating kbps sorts highest first, and sorted is stable, so equal values keep list
		// order: 10, 50, 30, 70, 20, 90 gives 90, 70, 50, 30, 20. Fewer than five components are
		// all returned.
		return components.stream().sorted(Comparator.comparingDouble(component -> -component.kbps)).limit(TOP_COUNT);
	}
}
