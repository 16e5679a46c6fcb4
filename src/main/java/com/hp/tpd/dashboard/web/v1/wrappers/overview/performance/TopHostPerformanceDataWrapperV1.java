package com.hp.tpd.dashboard.web.v1.wrappers.overview.performance;

/**
 * Bandwidth of a host of a system, with the link to its view.
 */
public class TopHostPerformanceDataWrapperV1 {

	private final String arrayUID;

	private final String hostUID;

	private final String hostName;

	private final double bandwidth;

	private String hostViewLink;

	/** Creates the host's performance. */
	public TopHostPerformanceDataWrapperV1(final String arrayUID, final String hostUID, final String hostName,
			final double bandwidth) {
		this.arrayUID = arrayUID;
		this.hostUID = hostUID;
		this.hostName = hostName;
		this.bandwidth = bandwidth;
	}

	/** Gets the WWN of the system. */
	public String getArrayUID() {
		return arrayUID;
	}

	/** Gets the uid of the host. */
	public String getHostUID() {
		return hostUID;
	}

	/** Sets the link to the host's view. */
	public void setHostViewLink(final String hostViewLink) {
		this.hostViewLink = hostViewLink;
	}
}
