package com.hp.tpd.foundation.web.v1.model.lists;

import java.util.List;

/**
 * A list of selected members made by a client.
 */
public class ListV1 {

	private final String uid;

	private final List<String> members;

	/** Creates a list. */
	public ListV1(final String uid, final List<String> members) {
		this.uid = uid;
		this.members = members;
	}

	/** Gets the members. */
	public List<String> getMembers() {
		return members;
	}
}
