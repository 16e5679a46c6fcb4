package com.hp.tpd.share.web.wrappers.util;

/**
 * Capacity units.
 */
public enum CapacityUnit {
	MiB(1), GiB(1024), TiB(1024 * 1024);

	private final double mebibytes;

	CapacityUnit(final double mebibytes) {
		this.mebibytes = mebibytes;
	}

	/** Converts MiB to this unit. */
	public double fromMiB(final double capacity) {
		return capacity / mebibytes;
	}
}
