/*
 * Response body of getOrionData for one system: its name, the caller's unit, and total, used and
 * free capacity converted into that unit from MiB.
 */
package com.hp.tpd.dashboard.web.v1.model.dashboard;

import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelDataV1;
import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

/**
 * Capacity and top hosts of a system.
 */
public class OrionDashboardV1 extends HypermediaWrapperV1 {

	private final String system;
	private final CapacityUnit unit;
	private final double total;
	private final double used;
	private final double free;
	/**
	 * A panel with one system entry whose host list is the top five hosts by bandwidth and whose
	 * volume list is null.
	 */
	private final PerformancePanelDataV1 topHostPerformanceData;

	public OrionDashboardV1(final String system, final CapacityUnit unit, final double total, final double used,
			final double free, final PerformancePanelDataV1 topHostPerformanceData) {
		this.system = system;
		this.unit = unit;
		this.total = total;
		this.used = used;
		this.free = free;
		this.topHostPerformanceData = topHostPerformanceData;
	}

	/** Gets the top hosts. */
	public PerformancePanelDataV1 getTopHostPerformanceData() {
		return topHostPerformanceData;
	}
}
