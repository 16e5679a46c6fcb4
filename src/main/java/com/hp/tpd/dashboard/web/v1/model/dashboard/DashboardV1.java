/*
 * Response body of getDashboardData: the requested view plus two maps keyed by system WWN, one
 * holding each system's top-host panel and the other its top-volume panel.
 */
package com.hp.tpd.dashboard.web.v1.model.dashboard;

import com.hp.tpd.dashboard.util.ViewsUtils.CustomView;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelDataV1;
import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import java.util.Map;

/**
 * A view with its top hosts and volumes.
 */
public class DashboardV1 extends HypermediaWrapperV1 {

	private final CustomView view;
	/**
	 * The getters return these same map instances, and their order follows the view's systems
	 * because the logic builds them as LinkedHashMaps.
	 */
	private final Map<String, PerformancePanelDataV1> topHostPerformanceData;
	private final Map<String, PerformancePanelDataV1> topVolumePerformanceData;

	public DashboardV1(final CustomView view, final Map<String, PerformancePanelDataV1> topHostPerformanceData,
			final Map<String, PerformancePanelDataV1> topVolumePerformanceData) {
		this.view = view;
		this.topHostPerformanceData = topHostPerformanceData;
		this.topVolumePerformanceData = topVolumePerformanceData;
	}

	/** Gets the top hosts by WWN. */
	public Map<String, PerformancePanelDataV1> getTopHostPerformanceData() {
		return topHostPerformanceData;
	}

	/** Gets the top volumes by WWN. */
	public Map<String, PerformancePanelDataV1> getTopVolumePerformanceData() {
		return topVolumePerformanceData;
	}
}
