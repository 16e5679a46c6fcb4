package com.hp.tpd.logic.util;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Looks up the storage arrays of a session.
 */
public final class SystemUtil {

	private SystemUtil() {
	}

	/** Gets the storage array of a WWN: null for null or unknown. */
	public static TPDStorageArray getStorageArray(final String wwn) {
		return wwn == null ? null : TPDStorageArray.find(wwn);
	}

	/** Gets the known storage arrays of WWNs, in order. */
	public static List<TPDStorageArray> getStorageArrays(final Collection<String> wwns) {
		return wwns.stream().map(SystemUtil::getStorageArray).filter(Objects::nonNull).collect(Collectors.toList());
	}

	/**
	 * Gets the arrays of a selectedSystems value (comma-separated WWNs) kept to the session's accessible ones;
	 * an empty value gives the session's selected systems.
	 */
	public static List<TPDStorageArray> getSelectedArrays(final URI uri, final String sessionToken,
			final String selectedSystems) throws BaseException {
		if (StringUtils.isBlank(selectedSystems)) {
			return getStorageArrays(SessionCommunicator.getAccessibleSystems(uri, sessionToken, true));
		}
		final Collection<String> accessible = SessionCommunicator.getAccessibleSystems(uri, sessionToken);
		return getStorageArrays(Arrays.stream(selectedSystems.split(",")).map(String::trim)
				.filter(accessible::contains).collect(Collectors.toList()));
	}
}
