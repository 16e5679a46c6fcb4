package com.hp.tpd.dashboard.web.v1.model.overview.performance;

/**
 * System types of the performance panel.
 */
public enum SystemsTypeMenuEnum {
	SYSTEMS_HISTORICAL
}
