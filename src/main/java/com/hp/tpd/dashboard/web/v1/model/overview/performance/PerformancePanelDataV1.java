/*
 * Wraps a list of per-system performance entries; DashboardLogicV1 builds it through getPanel with
 * a single entry, so each panel there stands for one system.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.performance;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import java.util.List;

/**
 * Performance of systems.
 */
public class PerformancePanelDataV1 extends HypermediaWrapperV1 {

	private final List<SystemPerformanceDataV1> performanceData;

	public PerformancePanelDataV1(final List<SystemPerformanceDataV1> performanceData) {
		this.performanceData = performanceData;
	}

	/** Gets the performance of each system. */
	public List<SystemPerformanceDataV1> getPerformanceData() {
		return performanceData;
	}
}
