package com.hp.tpd.foundation.web.v1.model.lists;

import java.util.List;

/**
 * A list of members that a client selected.
 */
public class ListV1 {

	private final String uid;
	private final List<String> members;

	public ListV1(final String uid, final List<String> members) {
		this.uid = uid;
		this.members = members;
	}

	/** Gets the members. */
	public List<String> getMembers() {
		return members;
	}
}
