/*
 * Holds posted member lists in a static in-memory map under random UUIDs; unknown uids give 404.
 */
package com.hp.tpd.foundation.intercomm;

import com.hp.tpd.foundation.web.v1.model.lists.ListV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

/**
 * Stand-in for the SSMC list service, in memory.
 */
@Path("/lists")
public class ListCommunicator {

	private static final Map<String, ListV1> LISTS = new ConcurrentHashMap<>();

	/** Gets a list; 404 when unknown. */
	public static ListV1 getList(final URI uri, final String listUid) throws BaseException {
		final ListV1 list = LISTS.get(listUid);
		if (list == null) {
			throw new BaseException("No list " + listUid, 404);
		}
		return list;
	}

	/** Stores a list of members. */
	@POST
	public Response createList(final List<String> members) {
		final String uid = UUID.randomUUID().toString();
		LISTS.put(uid, new ListV1(uid, members));
		return Response.status(201).type("application/json").entity(Collections.singletonMap("uid", uid)).build();
	}
}
