package com.hp.tpd.metrics;

/**
 * Time ranges of metrics, with their length in minutes.
 */
public enum TimeRange {
	ONE_HOUR(60), ONE_DAY(24 * 60);

	private final int minutes;

	TimeRange(final int minutes) {
		this.minutes = minutes;
	}

	/** Gets the length in minutes. */
	public int getMinutes() {
		return minutes;
	}
}
