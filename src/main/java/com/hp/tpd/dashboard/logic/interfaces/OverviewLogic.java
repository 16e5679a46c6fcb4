package com.hp.tpd.dashboard.logic.interfaces;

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
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.net.URI;
import java.util.Set;

import javax.ws.rs.core.UriInfo;

/**
 * Logic of the overview panels.
 */
public interface OverviewLogic {

	/** Groups the names of the selected systems by state. */
	HealthPanelDataV1 getHealthPanel(URI baseUri, String sessionToken, String selectedSystems) throws BaseException;

	/** Gives the state of each selected or accessible system and the worst of them. */
	StateV1 getStateData(UriInfo uriInfo, String sessionToken, Boolean filterBySelected) throws BaseException;

	/** Sums the capacity of the selected systems in a unit, with free capacity at a RAID level and growth. */
	CapacityPanelDataV1 getCapacityPanel(URI baseUri, String sessionToken, String selectedSystems,
			DisplayOptionMenuEnum datasetType, String raidLevel, TimeRange timePeriod, CapacityUnit capacityUnit)
			throws BaseException;

	/** Gives the choices of the capacity panel. */
	CapacityPanelMenuV1 getCapacityPanelMenu(URI baseUri, String sessionToken, String selectedSystems)
			throws BaseException;

	/** Gives each selected system's mean bandwidth over a time range. */
	PerformancePanelDataV1 getPerformancePanel(URI baseUri, String sessionToken, String selectedSystems,
			SystemsTypeMenuEnum systemType, ServiceTimeMenuEnum serviceTime, TimeRange timeRange) throws BaseException;

	/** Gives the newest sample of each system. */
	Performance2DataWrapperV1 getPerformancePanel2(UriInfo uriInfo, String sessionToken, Set<String> systems)
			throws BaseException;

	/** Gives the WWN and name of each system. */
	Performance2DataWrapperV1 getPerformancePanel3(UriInfo uriInfo, String sessionToken, Set<String> systems)
			throws BaseException;

	/** Gives the choices of the performance panel. */
	PerformancePanelMenuV1 getPerformancePanelMenu(URI baseUri, String sessionToken, String selectedSystems)
			throws BaseException;
}
