/*
 * Builds the version 1 overview panels from the storage arrays that a session can reach. Most
 * methods resolve their arrays through SystemUtil.getSelectedArrays; getStateData instead reads
 * the accessible WWNs directly. Each method then folds array fields and aged samples into a panel
 * model. Samples carry a minutesAgo age, and getSamples keeps only those inside a TimeRange, which
 * is the window the capacity growth and mean bandwidth are read from. RAID_FACTORS is filled once
 * at class load and read by both the capacity figures and the capacity menu.
 */
package com.hp.tpd.dashboard.logic;

import com.hp.tpd.dashboard.logic.interfaces.OverviewLogic;
import com.hp.tpd.dashboard.web.v1.model.overview.capacity.CapacityPanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.capacity.CapacityPanelMenuV1;
import com.hp.tpd.dashboard.web.v1.model.overview.capacity.DisplayOptionMenuEnum;
import com.hp.tpd.dashboard.web.v1.model.overview.health.HealthPanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelMenuV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.ServiceTimeMenuEnum;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.SystemPerformanceDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.SystemsTypeMenuEnum;
import com.hp.tpd.dashboard.web.v1.model.overview.state.StateV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.Performance2DataWrapperV1;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDStorageArray.Sample;
import com.tpd.inform.data.array.TPDStorageArray.State;

import java.net.URI;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.core.UriInfo;

/**
 * Overview logic of API version 1.
 */
public class OverviewLogicV1 implements OverviewLogic {

	/**
	 * Share of free raw space counted as usable at each level. LinkedHashMap keeps insertion
	 * order, so keySet lists the levels from RAID_ZERO to RAID_SIX.
	 */
	private static final Map<String, Double> RAID_FACTORS = new LinkedHashMap<>();

	static {
		RAID_FACTORS.put("RAID_ZERO", 1.0);
		RAID_FACTORS.put("RAID_ONE", 0.5);
		RAID_FACTORS.put("RAID_FIVE", 0.75);
		RAID_FACTORS.put("RAID_SIX", 0.75);
	}

	@Override
	public HealthPanelDataV1 getHealthPanel(final URI baseUri, final String sessionToken, final String selectedSystems)
			throws BaseException {
		// TreeMap orders the state keys by the natural order of State. Within each state, names
		// keep the order the arrays arrived in.
		return new HealthPanelDataV1(SystemUtil.getSelectedArrays(baseUri, sessionToken, selectedSystems).stream()
				.collect(Collectors.groupingBy(array -> array.state, TreeMap::new,
						Collectors.mapping(array -> array.name, Collectors.toList()))));
	}

	@Override
	public StateV1 getStateData(final UriInfo uriInfo, final String sessionToken, final Boolean filterBySelected)
			throws BaseException {
		// Keyed by name, so a later array with the same name replaces the earlier one's state.
		final Map<String, State> systems = new LinkedHashMap<>();
		// filterBySelected is unboxed to the boolean parameter here, so it must not be null.
		for (final TPDStorageArray array : SystemUtil.getStorageArrays(
				SessionCommunicator.getAccessibleSystems(uriInfo.getBaseUri(), sessionToken, filterBySelected))) {
			systems.put(array.name, array.state);
		}
		// The overall state is the greatest State in natural order; with no arrays it falls back
		// to NORMAL.
		return new StateV1(systems.values().stream().max(Comparator.naturalOrder()).orElse(State.NORMAL), systems);
	}

	@Override
	public CapacityPanelDataV1 getCapacityPanel(final URI baseUri, final String sessionToken,
			final String selectedSystems, final DisplayOptionMenuEnum datasetType, final String raidLevel,
			final TimeRange timePeriod, final CapacityUnit capacityUnit) throws BaseException {
		// Only an exact key of RAID_FACTORS passes; any other value, null included, gives 400
		// (RAID_TEN, for example).
		final Double factor = RAID_FACTORS.get(raidLevel);
		if (factor == null) {
			throw new BaseException("Unknown RAID level " + raidLevel, 400);
		}
		// Everything is summed in MiB and converted to the requested unit only once, at the end.
		double total = 0;
		double used = 0;
		double growth = 0;
		for (final TPDStorageArray array : SystemUtil.getSelectedArrays(baseUri, sessionToken, selectedSystems)) {
			total += array.totalMiB;
			used += array.usedMiB;
			// Growth per array is current used minus used in the oldest in-window sample (the
			// largest minutesAgo). For example, 600 MiB now against 500 MiB then adds 100. An
			// array with no sample in the window adds 0.
			growth += array.usedMiB - getSamples(array, timePeriod).max(Comparator.comparingInt(sample -> sample.minutesAgo))
					.map(sample -> sample.usedMiB).orElse(array.usedMiB);
		}
		// Free is (total − used) × factor: 1024 GiB total with 512 GiB used at RAID_FIVE gives 512
		// × 0.75 = 384 GiB.
		return new CapacityPanelDataV1(capacityUnit, raidLevel, capacityUnit.fromMiB(total), capacityUnit.fromMiB(used),
				capacityUnit.fromMiB((total - used) * factor), capacityUnit.fromMiB(growth));
	}

	@Override
	public CapacityPanelMenuV1 getCapacityPanelMenu(final URI baseUri, final String sessionToken,
			final String selectedSystems) throws BaseException {
		// The RAID choices come straight from RAID_FACTORS, so a level added there is offered here
		// too.
		return new CapacityPanelMenuV1(RAID_FACTORS.keySet(), getNames(baseUri, sessionToken, selectedSystems));
	}

	@Override
	public PerformancePanelDataV1 getPerformancePanel(final URI baseUri, final String sessionToken,
			final String selectedSystems, final SystemsTypeMenuEnum systemType, final ServiceTimeMenuEnum serviceTime,
			final TimeRange timeRange) throws BaseException {
		// Bandwidth is the mean kbps of the array's samples within timeRange, or 0 when none fall
		// inside it.
		return new PerformancePanelDataV1(SystemUtil.getSelectedArrays(baseUri, sessionToken, selectedSystems).stream()
				.map(array -> new SystemPerformanceDataV1(array.wwn, array.name, null,
						getSamples(array, timeRange).mapToDouble(sample -> sample.kbps).average().orElse(0), null, null, null))
				.collect(Collectors.toList()));
	}

	@Override
	public Performance2DataWrapperV1 getPerformancePanel2(final UriInfo uriInfo, final String sessionToken,
			final Set<String> systems) throws BaseException {
		// The set is joined into a comma list. An empty set gives "", which getSelectedArrays
		// treats as the session's selected systems.
		return new Performance2DataWrapperV1(SystemUtil
				.getSelectedArrays(uriInfo.getBaseUri(), sessionToken, String.join(",", systems)).stream().map(array -> {
			// The newest sample has the smallest minutesAgo. An array without samples gets a
			// default-constructed Sample.
			final Sample newest =
					array.samples.stream().min(Comparator.comparingInt(sample -> sample.minutesAgo)).orElseGet(Sample::new);
			return new SystemPerformanceDataV1(array.wwn, array.name, newest.iops, newest.kbps, newest.serviceTimeMs, null, null);
		}).collect(Collectors.toList()));
	}

	@Override
	public Performance2DataWrapperV1 getPerformancePanel3(final UriInfo uriInfo, final String sessionToken,
			final Set<String> systems) throws BaseException {
		// Carries only WWN and name; every metric field is null.
		return new Performance2DataWrapperV1(SystemUtil
				.getSelectedArrays(uriInfo.getBaseUri(), sessionToken, String.join(",", systems)).stream()
				.map(array -> new SystemPerformanceDataV1(array.wwn, array.name, null, null, null, null, null))
				.collect(Collectors.toList()));
	}

	@Override
	public PerformancePanelMenuV1 getPerformancePanelMenu(final URI baseUri, final String sessionToken,
			final String selectedSystems) throws BaseException {
		return new PerformancePanelMenuV1(getNames(baseUri, sessionToken, selectedSystems));
	}

	private static List<String> getNames(final URI baseUri, final String sessionToken, final String selectedSystems)
			throws BaseException {
		// Names follow the order in which getSelectedArrays returns the arrays.
		return SystemUtil.getSelectedArrays(baseUri, sessionToken, selectedSystems).stream().map(array -> array.name)
				.collect(Collectors.toList());
	}

	private static Stream<Sample> getSamples(final TPDStorageArray array, final TimeRange timeRange) {
		// The bound is inclusive: with ONE_HOUR (60 minutes), a sample 60 minutes old is kept and
		// one 61 minutes old is dropped.
		return array.samples.stream().filter(sample -> sample.minutesAgo <= timeRange.getMinutes());
	}
}
