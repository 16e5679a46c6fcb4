/*
 * Carries the system count and MiB sums from getCapacityData; free arrives already computed as
 * total minus used.
 */
package com.hp.tpd.dashboard.web.v1.model.dashboard;

/**
 * Capacity of the selected systems in MiB.
 */
public class CapacityDashboardV1 {

	private final int systems;
	private final long totalMiB;
	private final long usedMiB;
	private final long freeMiB;

	public CapacityDashboardV1(final int systems, final long totalMiB, final long usedMiB, final long freeMiB) {
		this.systems = systems;
		this.totalMiB = totalMiB;
		this.usedMiB = usedMiB;
		this.freeMiB = freeMiB;
	}
}
