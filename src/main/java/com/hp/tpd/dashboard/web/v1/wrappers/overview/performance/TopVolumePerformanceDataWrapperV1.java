/*
 * One row of a top-volumes list: array WWN, volume uid, name and bandwidth fixed at construction,
 * plus a view link that stays null until setVolumeViewLink is called.
 */
package com.hp.tpd.dashboard.web.v1.wrappers.overview.performance;

/**
 * Bandwidth of a volume.
 */
public class TopVolumePerformanceDataWrapperV1 {

	private final String arrayUID;
	private final String volumeUID;
	private final String volumeName;
	/**
	 * Filled from the volume's kbps value in DashboardLogicV1.getDashboardData.
	 */
	private final double bandwidth;
	private String volumeViewLink;

	public TopVolumePerformanceDataWrapperV1(final String arrayUID, final String volumeUID, final String volumeName,
			final double bandwidth) {
		this.arrayUID = arrayUID;
		this.volumeUID = volumeUID;
		this.volumeName = volumeName;
		this.bandwidth = bandwidth;
	}

	/** Gets the array WWN. */
	public String getArrayUID() {
		return arrayUID;
	}

	/** Gets the uid. */
	public String getVolumeUID() {
		return volumeUID;
	}

	/** Sets the view link. */
	public void setVolumeViewLink(final String volumeViewLink) {
		this.volumeViewLink = volumeViewLink;
	}
}
