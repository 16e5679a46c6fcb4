package com.hp.tpd.dashboard.logic.interfaces;

import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseDataV1;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseSummaryDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;

/**
 * Logic of the licensing view service.
 */
public interface LicensingLogic {

	/** Counts of the accessible systems, licenses and expired licenses. */
	LicenseSummaryDataV1 getSummaryData(URI baseUri, String sessionToken) throws BaseException;

	/** Licenses of the selected systems. */
	LicenseDataV1 getLicenseData(URI baseUri, String sessionToken, String selectedSystems) throws BaseException;
}
