/*
 * Opens the bedtime dialog from a coroutine body: invoke creates a fresh copy bound to the
 * continuation and runs invokeSuspend, which builds the dialog without suspending. The dialog gets
 * the alarm, the duration text currently shown, the fragment's playing flag and two callbacks, one
 * to toggle playback and one to broadcast a stop. A dismiss listener is attached after the dialog
 * is shown.
 */
package app.ui;

import android.content.Context;

import app.alarm.db.AlarmData;
import app.alarm.listeners.DismissListener;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.coroutine.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.norsadex.sleep.fragments.MySleepFragment;
import kotlin.ResultKt;

import ui.BedtimeDialog;

public final class SleepOptionsJob extends Lambda implements Function2 {
    public final MySleepFragment fragment;
    public final AlarmData alarmData;

    public SleepOptionsJob(MySleepFragment fragment, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.alarmData = alarmData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SleepOptionsJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SleepOptionsJob(this.fragment, this.alarmData, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context requireContext = this.fragment.requireContext();
        // Both callbacks are SleepActionReference objects bound to the fragment; action ids 0 and
        // 1 pick toggling playback and the stop broadcast, while the names passed only describe
        // the reference.
        BedtimeDialog dialog = new BedtimeDialog(requireContext, alarmData, this.fragment.getBinding().durationText.getText().toString(), this.fragment.isPlayingSound, new SleepActionReference(
                    0,
                    this.fragment,
                    MySleepFragment.class,
                    "togglePlayPause",
                    "togglePlayPause()V",
                    0,
                    0
                ), new SleepActionReference(
                    0,
                    this.fragment,
                    MySleepFragment.class,
                    "stopService",
                    "stopService()V",
                    0,
                    1
        ));
        dialog.show();
        // Set after show, so it covers any dismissal from here on.
        dialog.setOnDismissListener(new DismissListener(3, this.fragment));
        return Unit.INSTANCE;
    }
}
