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

	/** Names of the selected systems by state. */
	HealthPanelDataV1 getHealthPanel(URI baseUri, String sessionToken, String selectedSystems) throws BaseException;

	/** State of each selected or accessible system, and the worst. */
	StateV1 getStateData(UriInfo uriInfo, String sessionToken, Boolean filterBySelected) throws BaseException;

	/** Capacity of the selected systems. */
	CapacityPanelDataV1 getCapacityPanel(URI baseUri, String sessionToken, String selectedSystems,
			DisplayOptionMenuEnum datasetType, String raidLevel, TimeRange timePeriod, CapacityUnit capacityUnit)
			throws BaseException;

	/** Choices of the capacity panel. */
	CapacityPanelMenuV1 getCapacityPanelMenu(URI baseUri, String sessionToken, String selectedSystems) throws BaseException;

	/** Mean bandwidth of the selected systems. */
	PerformancePanelDataV1 getPerformancePanel(URI baseUri, String sessionToken, String selectedSystems,
			SystemsTypeMenuEnum systemType, ServiceTimeMenuEnum serviceTime, TimeRange timeRange) throws BaseException;

	/** Newest sample of each system. */
	Performance2DataWrapperV1 getPerformancePanel2(UriInfo uriInfo, String sessionToken, Set<String> systems) throws BaseException;

	/** WWN and name of each system. */
	Performance2DataWrapperV1 getPerformancePanel3(UriInfo uriInfo, String sessionToken, Set<String> systems) throws BaseException;

	/** Choices of the performance panel. */
	PerformancePanelMenuV1 getPerformancePanelMenu(URI baseUri, String sessionToken, String selectedSystems) throws BaseException;
}
