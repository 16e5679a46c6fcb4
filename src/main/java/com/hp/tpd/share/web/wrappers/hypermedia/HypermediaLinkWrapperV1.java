/*
 * Pairs a relation name with its resolved href, as built by HypermediaUtil.
 */
package com.hp.tpd.share.web.wrappers.hypermedia;

/**
 * A hypermedia link.
 */
public class HypermediaLinkWrapperV1 {

	private final String rel;
	private final String href;

	public HypermediaLinkWrapperV1(final String rel, final String href) {
		this.rel = rel;
		this.href = href;
	}

	/** Gets the href. */
	public String getHref() {
		return href;
	}
}
