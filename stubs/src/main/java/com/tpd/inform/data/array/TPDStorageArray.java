package com.tpd.inform.data.array;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for a 3PAR storage array of the InForm OS API: the arrays of stubs/ssmc.json.
 */
public class TPDStorageArray {

	/** The states of an array, from best to worst. */
	public enum State {
		NORMAL, DEGRADED, FAILED
	}

	/** A license of an array, expiring on a yyyy-MM-dd date. */
	public static class License {
		public String name;
		public String expires;
	}

	/** A host or volume of an array with its bandwidth. */
	public static class Component {
		public String uid;
		public String name;
		public double kbps;
	}

	/** A sample of an array's performance and used capacity. */
	public static class Sample {
		public int minutesAgo;
		public double iops;
		public double kbps;
		public double serviceTimeMs;
		public long usedMiB;
	}

	private static final Map<String, TPDStorageArray> ARRAYS = new HashMap<>();

	static {
		final ObjectMapper mapper = WebUtil.initResolverObjectMapper();
		try {
			for (final TPDStorageArray array : mapper.readValue(
					mapper.readTree(new File("stubs/ssmc.json")).get("arrays"), TPDStorageArray[].class)) {
				ARRAYS.put(array.wwn, array);
			}
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String wwn;
	public String name;
	public State state;
	public long totalMiB;
	public long usedMiB;
	public List<License> licenses;
	public List<Component> hosts;
	public List<Component> volumes;
	public List<Sample> samples;

	/** Looks an array up by its WWN: null when unknown. */
	public static TPDStorageArray find(final String wwn) {
		return ARRAYS.get(wwn);
	}
}
