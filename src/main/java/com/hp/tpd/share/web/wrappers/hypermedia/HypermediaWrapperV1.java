package com.hp.tpd.share.web.wrappers.hypermedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the bodies with hypermedia links.
 */
public class HypermediaWrapperV1 {

	private List<HypermediaLinkWrapperV1> links;

	/** Adds a link. */
	public void addLink(final HypermediaLinkWrapperV1 link) {
		if (links == null) {
			links = new ArrayList<>();
		}
		links.add(link);
	}
}
