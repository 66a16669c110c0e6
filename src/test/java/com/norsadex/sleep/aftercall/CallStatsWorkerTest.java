/*
 * Checks that application startup enqueues unique periodic work named "stats_verifier" with a
 * 1000-minute period and a connected-network constraint. It runs one period through WorkManager's
 * processor and sees the work return to ENQUEUED. It then cancels and prunes that work, and checks
 * that one run of CallStatsWorker puts it back under a new id. Database reads and the processor
 * call go through one background executor. The main looper is idled between polls so callbacks
 * WorkManager posts there are delivered.
 */
package com.norsadex.sleep.aftercall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import com.norsadex.sleep.aftercall.workScheduler.CallStatsWorker;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call-stats work is enqueued at start as unique periodic work and keeps itself scheduled. */
@RunWith(RobolectricTestRunner.class)
public class CallStatsWorkerTest {
    // WorkManager's database refuses the main thread, as the schedulers work on background threads.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /**
     * The 10-second bound makes a stalled WorkManager fail the test rather than hang it.
     */
    private static List<WorkInfo> statsVerifier(WorkManager workManager) throws Exception {
        return workManager.getWorkInfosForUniqueWork("stats_verifier").get(10, TimeUnit.SECONDS);
    }

    @Test
    public void statsVerifierEnqueuedAtStartRunsAndStaysScheduled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // The test enqueues nothing before this read, so the single entry must come from startup.
        List<WorkInfo> infos = statsVerifier(workManager);
        assertEquals(1, infos.size());
        WorkInfo info = infos.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertTrue(info.getTags().contains("stats_verifier"));
        // 1000 minutes is 60,000,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(1000), info.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, info.getConstraints().getRequiredNetworkType());

        // Run it as the schedulers do when its constraint is met: through WorkManager's processor.
        String id = info.getId().toString();
        // The token pairs the work id with its current generation, which is the form the processor
        // takes to start a run.
        StartStopToken token = new StartStopToken(new WorkGenerationalId(id, info.getGeneration()));
        // The call must report that it started the work.
        assertTrue(io.submit(() -> workManager.getProcessor().startWork(token)).get());
        WorkSpec spec = null;
        // This polls up to 100 times, 50 ms apart, about 5 seconds in all. It stops once the
        // stored spec's period count shows a finished period.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            spec = io.submit(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
            if (spec.getPeriodCount() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        // One period done, and it waits for the next one.
        assertEquals(1, spec.getPeriodCount());
        assertEquals(WorkInfo.State.ENQUEUED, spec.state);
        assertEquals(1, statsVerifier(workManager).size());

        // With the periodic work gone, one run of the worker enqueues it again.
        workManager.cancelUniqueWork("stats_verifier").getResult().get(10, TimeUnit.SECONDS);
        // Pruning deletes cancelled and finished work, so the lookup by unique name comes back
        // empty rather than listing a cancelled entry.
        workManager.pruneWork().getResult().get(10, TimeUnit.SECONDS);
        assertTrue(statsVerifier(workManager).isEmpty());
        // Nothing here starts this request directly. The loop below waits for its run to enqueue
        // the unique work again.
        workManager.enqueue(OneTimeWorkRequest.from(CallStatsWorker.class));
        UUID again = null;
        // This uses the same bound of 100 polls 50 ms apart, and ends as soon as an ENQUEUED entry
        // appears.
        for (int i = 0; i < 100 && again == null; i++) {
            for (WorkInfo w : statsVerifier(workManager)) {
                if (w.getState() == WorkInfo.State.ENQUEUED) {
                    again = w.getId();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(again);
        // A new id shows the work was enqueued anew rather than left over from before.
        assertNotEquals(info.getId(), again);
    }
}
