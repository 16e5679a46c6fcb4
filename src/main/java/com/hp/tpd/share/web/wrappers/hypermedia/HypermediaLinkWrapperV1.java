package com.hp.tpd.share.web.wrappers.hypermedia;

/**
 * A hypermedia link: its relation and href.
 */
public class HypermediaLinkWrapperV1 {

	private final String rel;

	private final String href;

	/** Creates a link. */
	public HypermediaLinkWrapperV1(final String rel, final String href) {
		this.rel = rel;
		this.href = href;
	}

	/** Gets the href. */
	public String getHref() {
		return href;
	}
}
