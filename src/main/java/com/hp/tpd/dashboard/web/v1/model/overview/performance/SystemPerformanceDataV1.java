/*
 * Carries one system's performance: its WWN and name, three optional aggregate metrics, and lists
 * of its busiest hosts and volumes.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.performance;

import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.TopHostPerformanceDataWrapperV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.TopVolumePerformanceDataWrapperV1;

import java.util.List;

/**
 * Performance of a system.
 */
public class SystemPerformanceDataV1 {

	private final String systemWWN;
	private final String systemName;
	/**
	 * Boxed Double lets a metric be absent; DashboardLogicV1.getPanel passes null for all three.
	 */
	private final Double iops;
	private final Double bandwidth;
	private final Double serviceTime;
	/**
	 * Either list may be null: a top-host panel leaves volumeBandwidth null and a top-volume panel
	 * leaves hostBandwidth null, so readers of the getters must check.
	 */
	private final List<TopHostPerformanceDataWrapperV1> hostBandwidth;
	private final List<TopVolumePerformanceDataWrapperV1> volumeBandwidth;

	public SystemPerformanceDataV1(final String systemWWN, final String systemName, final Double iops,
			final Double bandwidth, final Double serviceTime, final List<TopHostPerformanceDataWrapperV1> hostBandwidth,
			final List<TopVolumePerformanceDataWrapperV1> volumeBandwidth) {
		this.systemWWN = systemWWN;
		this.systemName = systemName;
		this.iops = iops;
		this.bandwidth = bandwidth;
		this.serviceTime = serviceTime;
		this.hostBandwidth = hostBandwidth;
		this.volumeBandwidth = volumeBandwidth;
	}

	/** Gets the busiest hosts. */
	public List<TopHostPerformanceDataWrapperV1> getHostBandwidth() {
		return hostBandwidth;
	}

	/** Gets the busiest volumes. */
	public List<TopVolumePerformanceDataWrapperV1> getVolumeBandwidth() {
		return volumeBandwidth;
	}
}
