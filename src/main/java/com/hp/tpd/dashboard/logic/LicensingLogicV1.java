/*
 * Reports the licenses of storage arrays a session may see, either as three counts or as one row
 * per license. Both paths mark a license expired through isExpired, which compares its expiry date
 * with today.
 */
package com.hp.tpd.dashboard.logic;

import com.hp.tpd.dashboard.logic.interfaces.LicensingLogic;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseDataV1;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseDataV1.LicenseV1;
import com.hp.tpd.dashboard.web.v1.model.licensing.LicenseSummaryDataV1;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDStorageArray.License;

import java.net.URI;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Licensing logic of API version 1.
 */
public class LicensingLogicV1 implements LicensingLogic {

	@Override
	public LicenseSummaryDataV1 getSummaryData(final URI baseUri, final String sessionToken) throws BaseException {
		// Counts over every accessible system; no selection filter applies here.
		final List<TPDStorageArray> arrays =
				SystemUtil.getStorageArrays(SessionCommunicator.getAccessibleSystems(baseUri, sessionToken));
		final List<License> licenses = arrays.stream().flatMap(array -> array.licenses.stream()).collect(Collectors.toList());
		return new LicenseSummaryDataV1(arrays.size(), licenses.size(),
				(int) licenses.stream().filter(LicensingLogicV1::isExpired).count());
	}

	@Override
	public LicenseDataV1 getLicenseData(final URI baseUri, final String sessionToken, final String selectedSystems)
			throws BaseException {
		final List<LicenseV1> licenses = new ArrayList<>();
		// selectedSystems is a comma-separated list of WWNs kept only where accessible; a blank
		// value keeps them all. Rows follow array order, then license order.
		for (final TPDStorageArray array : SystemUtil.getSelectedArrays(baseUri, sessionToken, selectedSystems)) {
			for (final License license : array.licenses) {
				licenses.add(new LicenseV1(array.name, license.name, license.expires, isExpired(license)));
			}
		}
		return new LicenseDataV1(licenses);
	}

	private static boolean isExpired(final License license) {
		// expires must be an ISO date such as yyyy-MM-dd or parse throws; a license expiring today
		// is not yet expired, while one that ended yesterday is.
		return LocalDate.parse(license.expires).isBefore(LocalDate.now());
	}
}
