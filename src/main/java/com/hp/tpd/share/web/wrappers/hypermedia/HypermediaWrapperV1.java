package com.hp.tpd.share.web.wrappers.hypermedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the bodies that carry hypermedia links.
 */
public class HypermediaWrapperV1 {

	private List<HypermediaLinkWrapperV1> links;

	/** Adds a link to the body. */
	public void addLink(final HypermediaLinkWrapperV1 link) {
		if (links == null) {
			links = new ArrayList<>();
		}
		links.add(link);
	}
}
