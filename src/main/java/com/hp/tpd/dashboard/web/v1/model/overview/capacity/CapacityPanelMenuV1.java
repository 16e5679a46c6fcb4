/*
 * Lists a capacity panel's choices: display options and time ranges are copied from their enums
 * when the menu is built, while RAID levels and systems come from the caller.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.capacity;

import com.hp.tpd.metrics.TimeRange;

import java.util.Collection;
import java.util.List;

/**
 * Choices of the capacity panel.
 */
public class CapacityPanelMenuV1 {

	private final DisplayOptionMenuEnum[] displayOptions = DisplayOptionMenuEnum.values();

	private final Collection<String> raidLevels;
	private final TimeRange[] timePeriods = TimeRange.values();

	private final List<String> systems;

	public CapacityPanelMenuV1(final Collection<String> raidLevels, final List<String> systems) {
		this.raidLevels = raidLevels;
		this.systems = systems;
	}
}
