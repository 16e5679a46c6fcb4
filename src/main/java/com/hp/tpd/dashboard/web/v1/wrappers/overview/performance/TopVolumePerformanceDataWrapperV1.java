package com.hp.tpd.dashboard.web.v1.wrappers.overview.performance;

/**
 * Bandwidth of a volume of a system, with the link to its view.
 */
public class TopVolumePerformanceDataWrapperV1 {

	private final String arrayUID;

	private final String volumeUID;

	private final String volumeName;

	private final double bandwidth;

	private String volumeViewLink;

	/** Creates the volume's performance. */
	public TopVolumePerformanceDataWrapperV1(final String arrayUID, final String volumeUID, final String volumeName,
			final double bandwidth) {
		this.arrayUID = arrayUID;
		this.volumeUID = volumeUID;
		this.volumeName = volumeName;
		this.bandwidth = bandwidth;
	}

	/** Gets the WWN of the system. */
	public String getArrayUID() {
		return arrayUID;
	}

	/** Gets the uid of the volume. */
	public String getVolumeUID() {
		return volumeUID;
	}

	/** Sets the link to the volume's view. */
	public void setVolumeViewLink(final String volumeViewLink) {
		this.volumeViewLink = volumeViewLink;
	}
}
