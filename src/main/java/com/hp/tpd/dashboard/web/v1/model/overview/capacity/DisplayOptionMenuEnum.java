package com.hp.tpd.dashboard.web.v1.model.overview.capacity;

/**
 * Datasets of the capacity panel.
 */
public enum DisplayOptionMenuEnum {
	CAP_OVERVIEW
}
