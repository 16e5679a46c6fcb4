/*
 * Holds a panel's capacity figures in one unit, with a RAID level label and a growth value; it
 * only stores what its constructor receives.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.capacity;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

/**
 * Capacity of systems.
 */
public class CapacityPanelDataV1 extends HypermediaWrapperV1 {

	private final CapacityUnit unit;
	private final String raidLevel;
	private final double total;
	private final double used;
	private final double free;
	private final double growth;

	public CapacityPanelDataV1(final CapacityUnit unit, final String raidLevel, final double total, final double used,
			final double free, final double growth) {
		this.unit = unit;
		this.raidLevel = raidLevel;
		this.total = total;
		this.used = used;
		this.free = free;
		this.growth = growth;
	}
}
