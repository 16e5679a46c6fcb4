/*
 * Holds a list of per-system performance entries as given, without the hypermedia base that
 * PerformancePanelDataV1 extends.
 */
package com.hp.tpd.dashboard.web.v1.wrappers.overview.performance;

import com.hp.tpd.dashboard.web.v1.model.overview.performance.SystemPerformanceDataV1;

import java.util.List;

/**
 * Performance of the selected systems.
 */
public class Performance2DataWrapperV1 {

	private final List<SystemPerformanceDataV1> systems;

	public Performance2DataWrapperV1(final List<SystemPerformanceDataV1> systems) {
		this.systems = systems;
	}
}
