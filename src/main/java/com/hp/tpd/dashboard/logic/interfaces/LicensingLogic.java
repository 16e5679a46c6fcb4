package com.hp.tpd.dashboard.logic.interfaces;

import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseDataV1;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseSummaryDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;

/**
 * Logic of the licensing view service.
 */
public interface LicensingLogic {

	/** Counts the session's accessible systems, their licenses and the expired ones. */
	LicenseSummaryDataV1 getSummaryData(URI baseUri, String sessionToken) throws BaseException;

	/** Lists the licenses of the selected systems. */
	LicenseDataV1 getLicenseData(URI baseUri, String sessionToken, String selectedSystems) throws BaseException;
}
