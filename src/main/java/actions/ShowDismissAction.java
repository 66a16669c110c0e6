/*
 * run only starts work: kind 11 launches a coroutine on a new IO-dispatcher scope and returns at
 * once, so the reload never blocks the thread the Handler runs on; any other kind does nothing.
 */
package actions;

import android.content.Context;

import com.norsadex.sleep.services.AlarmReceiver;

import app.alarm.ReloadAlarmsAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Posted by AlarmReceiver 10 s after a main alarm fires (kind 11, the receiver as owner): the fired
 * alarm has used up the one main slot, so the alarms are reloaded and the next one is armed.
 */
public final class ShowDismissAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final Context context;

    public ShowDismissAction(Object owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                AlarmReceiver receiver = (AlarmReceiver) owner;
                // The scope is created fresh with no parent, so nothing here cancels the reload
                // once started; the lambda passes the receiver, context and continuation to
                // reloadAlarmsAction.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadAlarmsAction.reloadAlarmsAction(receiver, context, continuation));
                return;
        }
    }
}
