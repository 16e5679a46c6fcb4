/*
 * Holds getSummaryData's three counts: accessible systems found, licenses across them, and
 * licenses whose expiry date is before today.
 */
package com.hp.tpd.dashboard.web.v1.model.licensing;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

/**
 * License counts.
 */
public class LicenseSummaryDataV1 extends HypermediaWrapperV1 {

	private final int systems;
	private final int licenses;
	private final int expired;

	public LicenseSummaryDataV1(final int systems, final int licenses, final int expired) {
		this.systems = systems;
		this.licenses = licenses;
		this.expired = expired;
	}
}
