package com.hp.tpd.dashboard.web.v1.model.overview.performance;

/**
 * Metrics of the performance panel.
 */
public enum ServiceTimeMenuEnum {
	BANDWIDTH
}
