package com.hp.tpd.metrics;

/**
 * Time ranges of metrics.
 */
public enum TimeRange {
	ONE_HOUR(60), ONE_DAY(1440);

	private final int minutes;

	TimeRange(final int minutes) {
		this.minutes = minutes;
	}

	/** Gets the length in minutes. */
	public int getMinutes() {
		return minutes;
	}
}
