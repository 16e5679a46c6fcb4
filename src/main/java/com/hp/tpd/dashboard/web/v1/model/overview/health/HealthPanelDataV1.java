/*
 * Groups system names under their state, so a client can list or count the systems in each state
 * straight from the map.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.health;

import com.tpd.inform.data.array.TPDStorageArray.State;

import java.util.List;
import java.util.Map;

/**
 * The names of the systems by state.
 */
public class HealthPanelDataV1 {

	private final Map<State, List<String>> systemsByState;

	public HealthPanelDataV1(final Map<State, List<String>> systemsByState) {
		this.systemsByState = systemsByState;
	}
}
