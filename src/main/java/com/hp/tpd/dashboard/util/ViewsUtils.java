package com.hp.tpd.dashboard.util;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.io.IOException;
import java.util.List;

/**
 * Saved dashboard views.
 */
public final class ViewsUtils {

	/**
	 * A saved dashboard view: its uid, name and systems.
	 */
	public static class CustomView {

		private String uid;
		private String name;
		private List<String> systems;

		/** Sets the uid. */
		public void setUid(final String uid) {
			this.uid = uid;
		}

		/** Gets the name. */
		public String getName() {
			return name;
		}

		/** Gets the WWNs of the systems. */
		public List<String> getSystems() {
			return systems;
		}
	}

	/** Parses a view from its JSON. */
	public static CustomView getViewFromJson(final String json) throws IOException {
		return WebUtil.initResolverObjectMapper().readValue(json, CustomView.class);
	}
}
