/*
 * Runs the delete of one alarm as a coroutine body. It first cancels the scheduled trigger by
 * alarm id, then runs the row delete through AlarmWriteCallable inside a Room transaction. Finally
 * it launches a reload of the alarms on the IO dispatcher in the same scope, and it returns Unit
 * without suspending.
 */
package app.alarm2;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmData;
import app.alarm.db.AlarmWriteCallable;
import app.scheduling.AlarmScheduler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine job of the delete-alarm confirmation (SelectionClickListener kinds 0 and 1), launched
 * in the view model's scope on the IO dispatcher: cancels the alarm's scheduled trigger, then
 * deletes its row (AlarmWriteCallable with a delete kind) in a transaction.
 */
public final class CancelAlarmContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlarmViewModel viewModel;
    public final AlarmData alarm;

    public CancelAlarmContinuation(AlarmViewModel viewModel, AlarmData alarm, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.alarm = alarm;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The trigger is cancelled before the row goes, so it never outlives the row that
        // describes it.
        AlarmScheduler.cancel(viewModel.context, alarm.id);
        AlarmDao dao = viewModel.repository.alarmDao;
        AlarmDatabase_Impl database = dao.database;
        // runInTransaction blocks this thread until the callable has finished, so the reload
        // launched next sees the row already removed.
        database.runInTransaction(new AlarmWriteCallable(dao, alarm, 2));
        // The deleted alarm may have held the armed slot: the next alarm takes it.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReloadAlarmsCoroutine(viewModel));
        return Unit.INSTANCE;
    }
}
