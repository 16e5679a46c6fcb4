/*
 * Lists each license of the selected systems as one flat row, giving the system's name, the
 * license name, the raw expiry string and whether that date is past.
 */
package com.hp.tpd.dashboard.web.v1.model.licensing;

import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaWrapperV1;

import java.util.List;

/**
 * The licenses of the selected systems.
 */
public class LicenseDataV1 extends HypermediaWrapperV1 {

	/**
	 * A license of a system.
	 */
	public static class LicenseV1 {

		private final String system;
		private final String name;
		private final String expires;
		/**
		 * Computed when the row is built, so it reflects the day of that request.
		 */
		private final boolean expired;

		public LicenseV1(final String system, final String name, final String expires, final boolean expired) {
			this.system = system;
			this.name = name;
			this.expires = expires;
			this.expired = expired;
		}
	}

	private final List<LicenseV1> licenses;

	public LicenseDataV1(final List<LicenseV1> licenses) {
		this.licenses = licenses;
	}
}
