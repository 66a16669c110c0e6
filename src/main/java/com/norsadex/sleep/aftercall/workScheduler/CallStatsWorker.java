package com.norsadex.sleep.aftercall.workScheduler;

import app.aftercall.ui.StatsVerifierScheduler;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import work.SuccessResult;
import work.WorkData;

public class CallStatsWorker extends CoroutineWorker {

    public CallStatsWorker(Context context, WorkerParameters params) {
        super(context, params);

    }



    /**
     * Schedules the stats verifier with the application context and always reports success with
     * empty output data.
     */
    @Override
    public final SuccessResult a() {
        synchronized (this) {
            getInputData().b("from");
            StatsVerifierScheduler.scheduleStatsVerifier(getApplicationContext());
        }
        return new SuccessResult(WorkData.EMPTY);

    }


}
