package com.hp.tpd.foundation.intercomm;

import com.tpd.inform.api.TPDOperation;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for a session of the SSMC session service.
 */
public class SessionContext {

	public String user;
	public List<String> systems;
	public Set<String> selected;
	public Set<TPDOperation> operations;

	/** Gets the WWNs of the selected systems. */
	public Set<String> getSelectedSystems() {
		return selected;
	}
}
