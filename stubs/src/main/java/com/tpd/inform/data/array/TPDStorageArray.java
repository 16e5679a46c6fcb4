package com.tpd.inform.data.array;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for a 3PAR storage array: the arrays of stubs/ssmc.json.
 */
public class TPDStorageArray {

	/** States, best first. */
	public enum State {
		NORMAL, DEGRADED, FAILED
	}

	/** A license expiring on a yyyy-MM-dd date. */
	public static class License {
		public String name;
		public String expires;
	}

	/** A host or volume with its bandwidth. */
	public static class Component {
		public String uid;
		public String name;
		public double kbps;
	}

	/** A sample. */
	public static class Sample {
		public int minutesAgo;
		public double iops;
		public double kbps;
		public double serviceTimeMs;
		public long usedMiB;
	}

	private static final TPDStorageArray[] ARRAYS;

	static {
		final ObjectMapper mapper = WebUtil.initResolverObjectMapper();
		try {
			ARRAYS = mapper.readValue(mapper.readTree(new File("stubs/ssmc.json")).get("arrays"), TPDStorageArray[].class);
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

	/** Gets the array of a WWN, or null. */
	public static TPDStorageArray find(final String wwn) {
		return Arrays.stream(ARRAYS).filter(array -> array.wwn.equals(wwn)).findFirst().orElse(null);
	}
}
