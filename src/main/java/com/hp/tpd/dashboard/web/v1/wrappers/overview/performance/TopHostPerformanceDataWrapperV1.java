/*
 * One row of a top-hosts list: array WWN, host uid, name and bandwidth fixed at construction, plus
 * a view link that stays null until setHostViewLink is called.
 */
package com.hp.tpd.dashboard.web.v1.wrappers.overview.performance;

/**
 * Bandwidth of a host.
 */
public class TopHostPerformanceDataWrapperV1 {

	private final String arrayUID;
	private final String hostUID;
	private final String hostName;
	/**
	 * Filled from the component's kbps value in DashboardLogicV1.getTopHosts.
	 */
	private final double bandwidth;
	private String hostViewLink;

	public TopHostPerformanceDataWrapperV1(final String arrayUID, final String hostUID, final String hostName,
			final double bandwidth) {
		this.arrayUID = arrayUID;
		this.hostUID = hostUID;
		this.hostName = hostName;
		this.bandwidth = bandwidth;
	}

	/** Gets the array WWN. */
	public String getArrayUID() {
		return arrayUID;
	}

	/** Gets the uid. */
	public String getHostUID() {
		return hostUID;
	}

	/** Sets the view link. */
	public void setHostViewLink(final String hostViewLink) {
		this.hostViewLink = hostViewLink;
	}
}
