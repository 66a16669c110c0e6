/*
 * Background worker that, each time it runs, schedules the stats verifier using the application
 * context and then reports success with empty output data.
 */
package com.norsadex.sleep.aftercall.workScheduler;

import app.aftercall.ui.StatsVerifierScheduler;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import kotlin.coroutines.Continuation;

public class CallStatsWorker extends CoroutineWorker {

    public CallStatsWorker(Context context, WorkerParameters params) {
        super(context, params);

    }



    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        synchronized (this) {
            getInputData().getString("from");
            StatsVerifierScheduler.scheduleStatsVerifier(getApplicationContext());
        }
        // The result is returned directly rather than suspending, so the coroutine finishes here
        // without resuming the continuation.
        return ListenableWorker.Result.success(Data.EMPTY);

    }


}
