package app.aftercall.ui;

import stdlib.RangeChecks;
import stdlib.SetConversions;

import workrequest.WorkRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;

import work.PeriodicRequest;
import work.PeriodicRequestBuilder;
import work.WorkConstraints;
import work.WorkInputData;
import work.WorkLogger;

import com.norsadex.sleep.aftercall.workScheduler.CallStatsWorker;

import workimpl.WorkContinuationChain;
import workimpl.WorkManagerCore;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import workspec.WorkSpecEntry;

/**
 * Holds the scheduling entry point for the periodic call-stats work; the class itself is never
 * instantiated as a receiver here.
 */
public abstract class StatsVerifierScheduler extends BroadcastReceiver {

    public static void scheduleStatsVerifier(Context context) {
        // Input data carries a single "from" key so the worker can tell this run was started by
        // the stats verifier.
        HashMap map = new HashMap();
        map.put("from", "stats_verifier");
        WorkInputData inputData = new WorkInputData(map);
        WorkInputData.validate(inputData);

        Set contentUriTriggers = SetConversions.toSet(new LinkedHashSet());
        // Constraint arguments are passed straight through; no content URI triggers are
        // registered, so the set is empty.
        WorkConstraints constraints = new WorkConstraints(2, false, false, false, false, -1L, -1L, contentUriTriggers);

        WorkManagerCore workManager = WorkManagerCore.getInstance(context);
        TimeUnit repeatIntervalTimeUnit = TimeUnit.MINUTES;

        Intrinsics.checkNotNullParameter(repeatIntervalTimeUnit, "repeatIntervalTimeUnit");
        WorkRequestBuilder builder = new PeriodicRequestBuilder(1, CallStatsWorker.class);
        WorkSpecEntry workSpec = (WorkSpecEntry) builder.workSpec;

        // toMillis(1000) on MINUTES gives 60,000,000 ms, far above the 900,000 ms minimum, so none
        // of the clamping branches below change the value.
        long repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(1000);
        long minimumPeriodMillis = 900000L;
        long fallbackPeriodMillis = 900000L;
        long minimumFlexMillis = 300000L;
        workSpec.getClass();

        // Clamp the period and flex interval to the allowed minimums
        if (!(repeatIntervalMillis >= minimumPeriodMillis)) {
            WorkLogger.get().getClass();
        }
        long requestedPeriodMillis = repeatIntervalMillis < minimumPeriodMillis ? minimumPeriodMillis : repeatIntervalMillis;
        if (repeatIntervalMillis < minimumPeriodMillis) {
            repeatIntervalMillis = minimumPeriodMillis;
        }
        if (!(requestedPeriodMillis >= minimumPeriodMillis)) {
            WorkLogger.get().getClass();
        }
        // With the example numbers the period stays 60,000,000 ms, since it already exceeds the
        // minimum.
        workSpec.intervalDuration = requestedPeriodMillis >= minimumPeriodMillis ? requestedPeriodMillis : fallbackPeriodMillis;
        if (!(repeatIntervalMillis >= minimumFlexMillis)) {
            WorkLogger.get().getClass();
        }
        if (!(repeatIntervalMillis <= workSpec.intervalDuration)) {
            WorkLogger.get().getClass();
        }
        // Flex is kept between 300,000 ms and the period; here the repeat value equals the period,
        // so flex becomes 60,000,000 ms, the whole interval.
        workSpec.flexDuration = RangeChecks.coerceIn(repeatIntervalMillis, minimumFlexMillis, workSpec.intervalDuration);

        workSpec.constraints = constraints;

        ((Set) builder.tags).add("stats_verifier");
        workSpec.input = inputData;

        PeriodicRequest workRequest = (PeriodicRequest) builder.build();
        // Enqueued as unique work named "stats_verifier" with policy 2, so repeated calls reuse
        // one chain instead of stacking duplicates.
        new WorkContinuationChain(workManager, "stats_verifier", 2, Collections.singletonList(workRequest)).enqueue();
    }
}
