/*
 * Lists a performance panel's choices: every system type, service time and time range is taken
 * from its enum at construction, plus the systems the caller passes.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.performance;

import com.hp.tpd.metrics.TimeRange;

import java.util.List;

/**
 * Choices of the performance panel.
 */
public class PerformancePanelMenuV1 {

	private final SystemsTypeMenuEnum[] systemTypes = SystemsTypeMenuEnum.values();

	private final ServiceTimeMenuEnum[] serviceTimes = ServiceTimeMenuEnum.values();

	private final TimeRange[] timeRanges = TimeRange.values();

	private final List<String> systems;

	public PerformancePanelMenuV1(final List<String> systems) {
		this.systems = systems;
	}
}
