package com.hp.tpd.logic.util;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * The storage arrays of a session.
 */
public final class SystemUtil {

	/** Gets the storage array of a WWN, or null. */
	public static TPDStorageArray getStorageArray(final String wwn) {
		return TPDStorageArray.find(wwn);
	}

	/** Gets the known storage arrays of WWNs. */
	public static List<TPDStorageArray> getStorageArrays(final Collection<String> wwns) {
		return wwns.stream().map(SystemUtil::getStorageArray).filter(Objects::nonNull).collect(Collectors.toList());
	}

	/** Gets the accessible arrays of a selectedSystems value; empty: the selected ones. */
	public static List<TPDStorageArray> getSelectedArrays(final URI uri, final String sessionToken,
			final String selectedSystems) throws BaseException {
		final List<String> wwns = new ArrayList<>(
				SessionCommunicator.getAccessibleSystems(uri, sessionToken, StringUtils.isBlank(selectedSystems)));
		if (StringUtils.isNotBlank(selectedSystems)) {
			wwns.retainAll(Arrays.asList(selectedSystems.split(",")));
		}
		return getStorageArrays(wwns);
	}
}
