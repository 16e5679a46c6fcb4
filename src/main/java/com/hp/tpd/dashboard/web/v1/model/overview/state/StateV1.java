/*
 * Pairs one overall state with a map from each system's key to that system's own state.
 */
package com.hp.tpd.dashboard.web.v1.model.overview.state;

import com.tpd.inform.data.array.TPDStorageArray.State;

import java.util.Map;

/**
 * States of systems, and the worst.
 */
public class StateV1 {

	private final State state;
	private final Map<String, State> systems;

	public StateV1(final State state, final Map<String, State> systems) {
		this.state = state;
		this.systems = systems;
	}
}
