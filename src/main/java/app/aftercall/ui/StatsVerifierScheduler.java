/*
 * Registers a unique periodic WorkManager job that runs CallStatsWorker every 1000 minutes while a
 * network connection is available. It builds the input data and constraints and applies
 * WorkManager's minimum period and flex rules to the request's WorkSpec directly. It then enqueues
 * the request under the unique name "stats_verifier" with the KEEP policy.
 */
package app.aftercall.ui;

import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

import androidx.work.WorkRequest;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.NetworkType;

import com.norsadex.sleep.aftercall.workScheduler.CallStatsWorker;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.impl.model.WorkSpec;

public abstract class StatsVerifierScheduler extends BroadcastReceiver {

    public static void scheduleStatsVerifier(Context context) {
        HashMap map = new HashMap();
        // The worker receives "from" = "stats_verifier" as its only input value.
        map.put("from", "stats_verifier");
        Data inputData = new Data(map);
        // Serializing here throws before anything is scheduled if the data cannot be encoded; the
        // resulting bytes are discarded.
        Data.toByteArrayInternal(inputData);

        Set contentUriTriggers = CollectionsKt.toSet(new LinkedHashSet());
        // Only a connected network is required; the four boolean requirements are off and the set
        // of content URI triggers is empty.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentUriTriggers);

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        TimeUnit repeatIntervalTimeUnit = TimeUnit.MINUTES;

        Intrinsics.checkNotNullParameter(repeatIntervalTimeUnit, "repeatIntervalTimeUnit");
        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(CallStatsWorker.class, 1000, repeatIntervalTimeUnit);
        WorkSpec workSpec = builder.getWorkSpec$work_runtime_release();

        // 1000 minutes is 60,000,000 ms, well above the 900,000 ms (15 minute) minimum period and
        // the 300,000 ms (5 minute) minimum flex.
        long repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(1000);
        long minimumPeriodMillis = 900000L;
        long fallbackPeriodMillis = 900000L;
        long minimumFlexMillis = 300000L;
        workSpec.getClass();

        // Clamp the period and flex interval to the allowed minimums
        if (!(repeatIntervalMillis >= minimumPeriodMillis)) {
            Logger.get().getClass();
        }
        long requestedPeriodMillis = repeatIntervalMillis < minimumPeriodMillis ? minimumPeriodMillis : repeatIntervalMillis;
        if (repeatIntervalMillis < minimumPeriodMillis) {
            repeatIntervalMillis = minimumPeriodMillis;
        }
        if (!(requestedPeriodMillis >= minimumPeriodMillis)) {
            Logger.get().getClass();
        }
        // For this request intervalDuration stays 60,000,000 ms; a 10 minute request (600,000 ms)
        // would be raised to 900,000.
        workSpec.intervalDuration = requestedPeriodMillis >= minimumPeriodMillis ? requestedPeriodMillis : fallbackPeriodMillis;
        if (!(repeatIntervalMillis >= minimumFlexMillis)) {
            Logger.get().getClass();
        }
        if (!(repeatIntervalMillis <= workSpec.intervalDuration)) {
            Logger.get().getClass();
        }
        // Flex is the repeat interval clamped into [300,000, intervalDuration]; here it equals the
        // full 60,000,000 ms, so the whole period is the flex window.
        workSpec.flexDuration = RangesKt.coerceIn(repeatIntervalMillis, minimumFlexMillis, workSpec.intervalDuration);

        workSpec.constraints = constraints;

        // The tag and the unique work name are both "stats_verifier".
        builder.getTags$work_runtime_release().add("stats_verifier");
        workSpec.input = inputData;

        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) builder.build();
        // Under KEEP, a later call while unique work with this name is still pending or running is
        // ignored, so the first schedule's timing stays in place.
        new WorkContinuationImpl(workManager, "stats_verifier", ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest)).enqueue();
    }
}
